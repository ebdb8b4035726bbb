// Stand-in for the UC game SDK (sign-in and billing), not rebuilt.
package cn.uc.gamesdk.info;

public class OrderInfo {
	private final String orderId;
	private final int orderAmount;
	
	public OrderInfo(String orderId, int orderAmount)
	{
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}
	
	public String getOrderId() { return orderId; }
	public int getOrderAmount() { return orderAmount; }
}
