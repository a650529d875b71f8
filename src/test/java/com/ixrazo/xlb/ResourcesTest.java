/*
 * Finds every view binding by listing the databinding source folder, loads each class by
 * reflection and calls its static inflate into a throwaway FrameLayout without attaching the view.
 * collectEnglish walks each root depth-first and adds a failure for every text or hint that holds
 * two or more Latin letters in a row. Exceptions from a binding are recorded as failures too. One
 * run therefore reports every broken layout instead of stopping at the first.
 */
package com.ixrazo.xlb;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import java.util.regex.Pattern;

/**
 * Every committed view binding inflates its layout: each lookup finds a view of the type the binding casts to, and
 * no text or hint it starts with is an English word (the app reads in Chinese).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ResourcesTest {
    /** A word of two or more Latin letters; units written in Chinese or as symbols don't match. */
    private static final Pattern ENGLISH = Pattern.compile("[A-Za-z]{2,}");

    @Test
    public void everyBindingInflatesItsLayout() {
        // CustomUpload insists on an AppCompatActivity context, so inflate in one themed with AppTheme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup(), which runs onCreate, so the theme is in place when views are
        // inflated.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // The path is relative to the working directory, so the test must run from the module
        // root; elsewhere list() returns null.
        String[] files = new File("src/main/java/com/ixrazo/xlb/databinding").list();
        // Sorting keeps the order of failures the same from run to run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // The class name is the file name up to its first dot: FooBinding.java gives
            // com.ixrazo.xlb.databinding.FooBinding.
            String name = "com.ixrazo.xlb.databinding." + file.substring(0, file.indexOf('.'));
            try {
                // Passing false leaves the view detached; the FrameLayout parent only supplies
                // layout params.
                Object binding = Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
                collectEnglish(name, (View) binding.getClass().getMethod("getRoot").invoke(binding), failures);
            } catch (InvocationTargetException e) {
                // Reports the innermost cause of the chain instead of the reflection wrapper.
                Throwable root = e.getCause();
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(name + ": " + root);
            } catch (ReflectiveOperationException | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        // The message counts failures against all bindings and lists each failure on its own line.
        assertTrue(failures.size() + " of " + files.length + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static void collectEnglish(String binding, View view, List<String> failures) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (CharSequence word : new CharSequence[]{text.getText(), text.getHint()}) {
                // Null text or hint is skipped. find() matches anywhere in the string, so "kg"
                // inside Chinese text still fails.
                if (word != null && ENGLISH.matcher(word).find()) {
                    // A view without an id has no resource entry name, so it is given a generic
                    // label.
                    String id = view.getId() == View.NO_ID ? "a view without id" : view.getResources().getResourceEntryName(view.getId());
                    failures.add(binding + ": " + id + " reads \"" + word + "\"");
                }
            }
        }
        if (view instanceof ViewGroup) {
            // The recursion reaches nested layouts to any depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEnglish(binding, ((ViewGroup) view).getChildAt(i), failures);
            }
        }
    }

}
