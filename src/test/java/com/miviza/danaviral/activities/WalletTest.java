/*
 * Robolectric tests of the wallet's redeem flow. A new user with a set coin balance opens the
 * wallet, enters a payment email in the redeem dialog and confirms. The test then checks the
 * balance shown and the toast or the field error.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {
    /**
     * Set by redeem so that a test can read the field's error after the helper returns; it is null
     * until redeem has run.
     */
    private EditText input;

    // opens the wallet of a new user, enters the payment email in the redeem dialog and sends it
    private String redeem(int coins, String paymentEmail) throws Exception {
        signIn("Wal", coins);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals("" + coins, wallet.coinsText.getText().toString());
        wallet.findViewById(R.id.btn_redeem).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is taken to be the EditText itself.
        input = (EditText) shadowOf(dialog).getView();
        input.setText(paymentEmail);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return wallet.coinsText.getText().toString();
    }

    @Test
    public void redeemWithEnoughCoinsLowersThem() throws Exception {
        // 600000 coins minus the 500000 that buy $5 leaves 100000, which the wallet must show
        // after the reply.
        assertEquals("100000", redeem(600000, "pay@test.io"));
        assertEquals("Your request of $5 is sent, payment to pay@test.io within 7-15 days", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemWithTooFewCoinsKeepsThem() throws Exception {
        // 1000 is below the 500000 needed, so the balance stays as it was and the toast quotes
        // both numbers.
        assertEquals("1000", redeem(1000, "pay@test.io"));
        assertEquals("Sorry, you need 500000 coins to redeem, you have 1000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyEmailSetsErrorAndSendsNothing() throws Exception {
        // An empty email leaves the 600000 balance untouched and puts an error on the input.
        assertEquals("600000", redeem(600000, ""));
        assertEquals("Enter Your Email", input.getError().toString());
    }
}
