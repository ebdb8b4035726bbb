// Stand-in for the UC game SDK (sign-in and billing), not rebuilt.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private int amount;
	
	/**
	 * Ignored here; the SDK's PaymentInfo keeps both values for the order.
	 */
	public void setCustomInfo(String customInfo) {}
	public void setTransactionNumCP(String transactionNumCP) {}
	public void setAmount(int amount) { this.amount = amount; }
	public int getAmount() { return amount; }
}
