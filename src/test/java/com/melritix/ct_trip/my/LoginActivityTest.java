/*
 * Checks the login screen's three outcomes: an accepted login, a refused one and a stopped server.
 */
package com.melritix.ct_trip.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritix.ct_trip.utils.Constant;

import org.junit.Test;

public class LoginActivityTest extends ScreenTest {

    @Test
    public void loginShowsAccountCount() throws Exception {
        login("traveler", "trip2026", "Coupons: 1");
        // 10001 is the id of the account that AppServer seeds for traveler.
        assertEquals("10001", Constant.userId);
    }

    @Test
    public void refusedLoginShowsServerMsg() throws Exception {
        login("traveler", "wrong", "Wrong user or password");
        // Null because ScreenTest resets it and a refused login leaves it unchanged.
        assertNull(Constant.userId);
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        server.stop();
        login("traveler", "trip2026", "Network error");
    }
}
