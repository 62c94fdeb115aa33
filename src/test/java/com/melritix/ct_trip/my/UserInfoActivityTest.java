/*
 * Runs each user info edit against the seeded account and checks the change by a fresh query, a
 * new login or a follow-up check.
 */
package com.melritix.ct_trip.my;

import com.melritix.ct_trip.R;

import org.junit.Test;

public class UserInfoActivityTest extends ScreenTest {
    /**
     * name / nickName / cardName / cardCode of the seeded account, in the order the screen's
     * user_info_shown text uses.
     */
    static final String SEEDED = "Li Lei / Trav / ID card / 110101199001011234";

    /** Logs in, opens the user info screen from the login screen and waits for its query. */
    static UserInfoActivity open(String shown) throws InterruptedException {
        // Opens a new login screen and user info screen each time; no click is needed because the
        // screen queries in onCreate.
        UserInfoActivity activity = open(login("traveler", "trip2026", "Coupons: 1"),
                R.id.user_info, UserInfoActivity.class);
        waitFor(activity, shown);
        return activity;
    }

    @Test
    public void queryShowsUserInfo() throws Exception {
        open(SEEDED);
    }

    @Test
    public void newNickNameShowsOnNextQuery() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.nick_name, "Wanderer");
        click(activity, R.id.modify_nick_name, "Saved");
        // A fresh screen queries again, so the saved nick name shows there.
        open("Li Lei / Wanderer / ID card / 110101199001011234");
    }

    @Test
    public void newCardShowsOnNextQuery() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.card_name, "Passport");
        type(activity, R.id.card_code, "E12345678");
        click(activity, R.id.modify_card, "Saved");
        open("Li Lei / Trav / Passport / E12345678");
    }

    @Test
    public void newPasswordLogsInAndOldIsRefused() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.pwd, "newpass");
        type(activity, R.id.sure_pwd, "newpass");
        click(activity, R.id.modify_password, "Password changed");
        // The new password logs in and still shows the seeded account's single coupon; the old
        // password is then refused.
        login("traveler", "newpass", "Coupons: 1");
        login("traveler", "trip2026", "Wrong user or password");
    }

    @Test
    public void verificationQueryAcceptsOnlyTheAccountsCode() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.verify_code, "8642");
        // 8642 is the seeded verification code.
        click(activity, R.id.query_verification, "Verification code matches");
        type(activity, R.id.verify_code, "1111");
        click(activity, R.id.query_verification, "Wrong verification code");
    }

    @Test
    public void newVerificationCodeReplacesTheOld() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.old_code, "8642");
        type(activity, R.id.new_code, "9753");
        // pwd holds the current password here, which modify_verification sends with the old code.
        type(activity, R.id.pwd, "trip2026");
        click(activity, R.id.modify_verification, "Verification code changed");
        type(activity, R.id.verify_code, "9753");
        click(activity, R.id.query_verification, "Verification code matches");
        // The old code 8642 no longer matches once 9753 has replaced it.
        type(activity, R.id.verify_code, "8642");
        click(activity, R.id.query_verification, "Wrong verification code");
    }

    @Test
    public void differingPasswordsAndWrongOldCodeAreRefused() throws Exception {
        UserInfoActivity activity = open(SEEDED);
        type(activity, R.id.pwd, "newpass");
        type(activity, R.id.sure_pwd, "other");
        // The mismatch is refused, so the password stays trip2026 for the next step.
        click(activity, R.id.modify_password, "Passwords differ");
        type(activity, R.id.old_code, "1111");
        type(activity, R.id.pwd, "trip2026");
        // The right password with the wrong old code 1111 is still refused.
        click(activity, R.id.modify_verification, "Wrong old code or password");
    }
}
