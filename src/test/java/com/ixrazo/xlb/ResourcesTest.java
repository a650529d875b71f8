package com.ixrazo.xlb;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every committed view binding inflates its layout: each lookup finds a view of the type the binding casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ResourcesTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // CustomUpload insists on an AppCompatActivity context, so inflate in one themed with AppTheme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        String[] files = new File("src/main/java/com/ixrazo/xlb/databinding").list();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = "com.ixrazo.xlb.databinding." + file.substring(0, file.indexOf('.'));
            try {
                Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
            } catch (InvocationTargetException e) {
                Throwable root = e.getCause();
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(name + ": " + root);
            } catch (ReflectiveOperationException | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.size() + " of " + files.length + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
