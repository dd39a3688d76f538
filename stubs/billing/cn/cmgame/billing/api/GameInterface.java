/*
 * Stand-in for the carrier billing SDK's GameInterface, which no registry serves: only the payment
 * callback type that the game hands to CMGameAgent.doBilling.
 */
package cn.cmgame.billing.api;

public class GameInterface {

	public interface IPayCallback {
		/** resultCode: 1 paid, 2 failed, anything else cancelled. */
		void onResult(int resultCode, String billingIndex, Object obj);
	}
}
