/*
 * Passes each click on to the presenter's current primaryClickListener, which refreshUi replaces
 * as payment state changes; a null presenter or listener makes the click do nothing.
 */
package app.cart.checkout.payment;

import android.view.View;

public final class PromoForwardClickListener implements View.OnClickListener
{
	public final PaymentBaseActivity host;
	
	@Override
	public final void onClick(View view)
	{
		if (host.getPresenter() != null)
		{
			View.OnClickListener listener = host.getPresenter().primaryClickListener;
			if (listener != null)
			{
				listener.onClick(view);
			}
		}
	}
	
	public PromoForwardClickListener(final PaymentBaseActivity host)
	{
		super();
		this.host = host;
	}
}
