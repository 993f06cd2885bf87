/*
 * Tests sign-up and login against the test API by filling fields, clicking the submit button and
 * reading which activity the click started. A null start means the form was refused, and the field
 * error or the toast then says why.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppTestBase {

    // fills the fields (id, text, ...), clicks the button, returns the started intent
    private static Intent submit(Activity a, int button, Object... fields) {
        // fields holds pairs of id and text, so an odd length throws. Fields that are not listed
        // keep the text they already had.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        a.findViewById(button).performClick();
        // Idling delivers the request's answer, so the next started activity is known by the time
        // this returns.
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent signup(String name, String email) {
        return submit(Robolectric.setupActivity(SignupActivity.class), R.id.btn_signup,
                R.id.et_name, name, R.id.et_email, email, R.id.et_password, "pw");
    }

    @Test
    public void signupThenMainShowsNewUser() {
        Intent main = signup("Ann", "ann" + System.nanoTime() + "@test.io");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building MainActivity from the returned intent shows the new user's name, so the sign-up
        // stored the login that main reads.
        assertTrue(Robolectric.buildActivity(MainActivity.class, main).setup().get().nameText.getText().toString().contains("Ann"));
    }

    @Test
    public void emptyFieldOrTakenEmailIsRefused() throws Exception {
        SignupActivity a = Robolectric.setupActivity(SignupActivity.class);
        // A missing name is refused before anything else happens: no activity starts, the name
        // field gets an error and no toast appears.
        assertNull(submit(a, R.id.btn_signup, R.id.et_email, "x@test.io", R.id.et_password, "pw"));
        assertNotNull(a.nameEdit.getError());
        assertNull(ShadowToast.getLatestToast());
        // signIn registers Bob's email first, so signing up with it again is refused, and the
        // server's message appears as a toast.
        assertNull(signup("Bob", signIn("Bob", 0)));
        assertEquals("Sorry, this email is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWrongPasswordSaysSoRightOpensMain() throws Exception {
        String email = signIn("Cy", 0);
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertNull(submit(a, R.id.btn_login, R.id.et_email, email, R.id.et_password, "bad"));
        assertEquals("Sorry, your email or password is incorrect", ShadowToast.getTextOfLatestToast());
        // Only the password changes here; the email typed for the failed attempt is still in its
        // field.
        assertEquals(MainActivity.class.getName(), submit(a, R.id.btn_login, R.id.et_password, "pw").getComponent().getClassName());
    }
}
