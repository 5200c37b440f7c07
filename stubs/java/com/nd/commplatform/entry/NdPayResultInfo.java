/*
 * Stand-in for the 91 platform SDK's payment query result; see com.nd.commplatform.NdCommplatform.
 */
package com.nd.commplatform.entry;

public class NdPayResultInfo {

	private final boolean success;
	private final String goodsName;

	public NdPayResultInfo(boolean success, String goodsName) {
		this.success = success;
		this.goodsName = goodsName;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getGoodsName() {
		return goodsName;
	}
}
