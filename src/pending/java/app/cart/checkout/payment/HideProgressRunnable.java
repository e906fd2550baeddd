/*
 * When run, switches off the loading state on the owner held by the given GatewayFailureCallback.
 */
package app.cart.checkout.payment;

public final class HideProgressRunnable implements Runnable
{
	public final GatewayFailureCallback host;
	
	@Override
	public final void run()
	{
		host.owner.setLoading(false);
	}
	
	public HideProgressRunnable(final GatewayFailureCallback host)
	{
		super();
		this.host = host;
	}
}
