/*
 * Stand-in for the carrier billing SDK's CMGameAgent, which no registry serves. No payment can be
 * made here: every order is answered unpaid (2) at once, on the calling thread.
 */
package com.cy.game.stat;

import android.content.Context;
import cn.cmgame.billing.api.GameInterface;

public class CMGameAgent {

	public static void doBilling(Context context, boolean repeated, boolean useSms,
			String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}
}
