/*
 * Opens the about screen against the test server and checks that each contact field shows the
 * server's value.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.AboutUsActivity;

import org.junit.Test;

/** About / contact. */
public class AboutTest extends ServerTestBase {
    @Test
    public void contactDetailsComeFromTheServer() {
        View root = start(AboutUsActivity.class).getWindow().getDecorView();
        // The views fill only after the reply arrives, so the test waits for the phone text before
        // reading any field.
        await(() -> text(root, R.id.phone_tv).length() > 0);
        assertEquals("+97140000000", text(root, R.id.phone_tv));
        assertEquals("support@example.com", text(root, R.id.email_tv));
        assertEquals("Street 1, Business Bay, Dubai", text(root, R.id.address_tv));
        assertEquals("https://www.example.com", text(root, R.id.website_tv));
    }
}
