/*
 * Stand-in for the 91 platform SDK's init callback; see NdCommplatform.
 */
package com.nd.commplatform;

public abstract class OnInitCompleteListener {

	protected abstract void onComplete(int ndFlag);
}
