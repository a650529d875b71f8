/*
 * Checks how tapped file rows and the image viewer behave, using files really stored through
 * UploadUtil so that each row carries the url the server returns. upload writes or picks a file,
 * sends it and then waits until the success callback fills a one-slot holder. tapRow mounts a
 * FileAdapter list inside a bare host activity, clicks one row and returns whatever activity that
 * click started. The tests open ImageShowActivity through the session rule with the captured
 * intent, then read results from toasts and the shadow content resolver.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.FileAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.utils.UploadUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A tapped file row opens pictures and videos in the viewer and other files in an outside app; the viewer pages and saves to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {
    @Rule
    public AppSession session = new AppSession();

    /** Stores a file on the server the way every upload widget does, and returns what the server keeps. */
    private static FileBean upload(AppCompatActivity activity, String name) throws Exception {
        // Names ending in .jpg get a picture from Picks.photo; any other name, such as lease.pdf
        // or walk.mp4, becomes a plain file in the cache directory, which the next step fills.
        File file = name.endsWith(".jpg") ? Picks.photo(activity, name) : new File(activity.getCacheDir(), name);
        if (!name.endsWith(".jpg")) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 2048 zero bytes give the upload a non-empty body; the test does not read the
                // content back.
                out.write(new byte[2048]);
            }
        }
        // A one-element array lets the anonymous callback hand its result out, because a captured
        // local must be effectively final; it stays null until onSuccess runs, and the wait below
        // polls for exactly that.
        FileBean[] stored = new FileBean[1];
        UploadUtil.uploadFile("/kms/hxl.kms.file.upload", file, new HashMap<>(), new UploadUtil.UploadCallback() {
            public void onProgress(int progress) {
            }

            public void onSuccess(FileBean fileBean) {
                stored[0] = fileBean;
            }

            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> stored[0] != null);
        return stored[0];
    }

    private static Intent tapRow(AppCompatActivity host, List<FileBean> files, int row) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new FileAdapter(host, files));
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(list);
        // The click goes to the row's content_ll; the shadow's next started activity is null when
        // the click starts nothing, as for a row with no url.
        BusinessDetailTabsTest.row(list, row).findViewById(R.id.content_ll).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void fileRowsOpenTheViewerOrAnOutsideApp() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // Rows 0 to 2 are a picture, a video and a document, in that order, and the taps below
        // pick them by these indexes.
        List<FileBean> files = new ArrayList<>(List.of(upload(host, "shop.jpg"), upload(host, "walk.mp4"), upload(host, "lease.pdf"), new FileBean()));
        files.get(3).setSuffix_type("docx");                 // a row whose url is missing

        Intent pdf = tapRow(host, files, 2);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(files.get(2).getUrl(), pdf.getDataString());
        assertNull(tapRow(host, files, 3));
        assertEquals("无效的链接", ShadowToast.getTextOfLatestToast());

        // Row 0, the picture, gives the intent that opens the viewer; with a single image the
        // pager is shown but the page counter stays hidden.
        ImageShowActivity photo = session.open(ImageShowActivity.class, tapRow(host, files, 0));
        assertEquals(View.VISIBLE, photo.mViewPager.getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.number_tv).getVisibility());
        photo.findViewById(R.id.save_tv).performClick();
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The save is checked twice: by the toast, and by the first insert the shadow content
        // resolver recorded, which must target the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(host.getContentResolver()).getInsertStatements().get(0).getUri());

        Intent video = tapRow(host, files, 1);
        // A video row marks its intent with videoFlag, the viewer then shows its video view, and
        // saving ends in a toast naming a Movies/VID_ file.
        assertTrue(video.getBooleanExtra("videoFlag", false));
        ImageShowActivity clip = session.open(ImageShowActivity.class, video);
        assertEquals(View.VISIBLE, clip.findViewById(R.id.videoView).getVisibility());
        clip.findViewById(R.id.save_tv).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功：Movies/VID_"));
    }

    @Test
    public void viewerPagesThroughTheImagesFromThePositionGiven() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<String> urls = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            urls.add(upload(host, name).getUrl());
        }
        // as the banners and CustomUpload open it
        ImageShowActivity viewer = session.open(ImageShowActivity.class, new Intent().putStringArrayListExtra("imgUrls", urls).putExtra("position", 1));
        android.widget.TextView counter = viewer.findViewById(R.id.number_tv);
        // The counter is the index plus one over the list size, so position 1 of three urls shows
        // 2/3 and moving to item 2 shows 3/3.
        assertEquals("2/3", counter.getText().toString());
        viewer.mViewPager.setCurrentItem(2);
        // The page-change callback that rewrites the counter has to run before the text is read.
        AppSession.idle();
        assertEquals("3/3", counter.getText().toString());
        assertNotNull(viewer.mViewPager.getAdapter());
        assertEquals(3, viewer.mViewPager.getAdapter().getCount());
    }
}
