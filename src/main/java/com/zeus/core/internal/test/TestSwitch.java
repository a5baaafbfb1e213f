/*
 * Sets UserStore's user ID toast flag; nothing in this class clears it again.
 */
package com.zeus.core.internal.test;

import com.zeus.core.internal.account.UserStore;

public class TestSwitch {

    /**
     * Turns every test switch on: today the user-id toast.
     */
    public static void openAll() {
        UserStore.setUserIdToastEnabled(true);
    }
}
