/*
 * Inflates the detail screen layout without an activity and checks, through ShadowTypeface's font
 * description, that its TtfTextView fields use goudyo.ttf. The style follows the layout: normal
 * for the points text and bold for the answer.
 */
package com.ralbenex.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbenex.quiz.puzzle.logo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class TtfTextViewTest {

    /**
     * Finds the view by id in the inflated layout and returns the family and style recorded for
     * its typeface.
     */
    private static ShadowTypeface.FontDesc font(View layout, int id) {
        return shadowOf(((TtfTextView) layout.findViewById(id)).getTypeface()).getFontDescription();
    }

    @Test
    public void showsTextInTheGameFontBoldWhenTheLayoutSaysSo() {
        // A null parent inflates the views without attaching them anywhere.
        View detail = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.detail_screen, null);
        assertEquals("goudyo.ttf", font(detail, R.id.detailScreenPointTV).getFamilyName());
        assertEquals(Typeface.NORMAL, font(detail, R.id.detailScreenPointTV).getStyle());
        assertEquals("goudyo.ttf", font(detail, R.id.detailScreeAnswerTV).getFamilyName());
        assertEquals(Typeface.BOLD, font(detail, R.id.detailScreeAnswerTV).getStyle());
    }
}
