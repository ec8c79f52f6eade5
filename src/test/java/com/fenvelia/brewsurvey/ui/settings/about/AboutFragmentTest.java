/*
 * Opens settings, switches to About through openAbout, and checks the terms text. It must carry
 * its two links in order, and the text view must let them be tapped.
 */
package com.fenvelia.brewsurvey.ui.settings.about;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;

import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, the terms text with its links. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void aboutShowsTheTermsWithTappableLinks() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.openAbout();
        // The fragment swap is not immediate, so the test waits until the fragment under the
        // shared tag is the About one.
        idleUntil("the about screen", () -> settings.getSupportFragmentManager()
                .findFragmentByTag(SettingsActivity.class.getSimpleName()) instanceof AboutFragment);

        AboutFragment about = (AboutFragment) settings.getSupportFragmentManager().findFragmentByTag(SettingsActivity.class.getSimpleName());
        CharSequence terms = about.termsConditionsTextview.getText();
        assertTrue(terms.toString().contains("terms and conditions"));
        // All URL spans across the whole text; mapping each to its covered words pins both the
        // linked words and their order.
        URLSpan[] links = ((Spanned) terms).getSpans(0, terms.length(), URLSpan.class);
        assertEquals(Arrays.asList("terms and conditions", "privacy policy"), Arrays.stream(links)
                .map(link -> terms.subSequence(((Spanned) terms).getSpanStart(link), ((Spanned) terms).getSpanEnd(link)).toString())
                .collect(Collectors.toList()));
        // Without LinkMovementMethod the link spans would display but not respond to taps.
        assertTrue(about.termsConditionsTextview.getMovementMethod() instanceof LinkMovementMethod);
    }
}
