package com.ixrazo.xlb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.ixrazo.xlb.databinding.DialogMapBusinessGradeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The linked resources carry the ids of the committed R class: a committed binding finds its views by them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkedResourcesTest {
    @Test
    public void committedBindingInflatesTheLinkedLayout() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        DialogMapBusinessGradeBinding binding = DialogMapBusinessGradeBinding.inflate(inflater);
        assertSame(binding.gradeRv, binding.getRoot().findViewById(R.id.grade_rv));
        assertSame(binding.titleTv, binding.getRoot().findViewById(R.id.title_tv));
        assertEquals("dialog_map_business_grade",
                binding.getRoot().getResources().getResourceEntryName(R.layout.dialog_map_business_grade));
    }
}
