/*
 * Forwards each click to handleActionClick on the host activity's presenter; unlike the forwarding
 * listener beside it, it makes no null check.
 */
package app.cart.checkout.payment;

import android.view.View;

import app.click.ClickListener;

public final class PromoActionClickListener implements ClickListener
{
	public final PaymentBaseActivity host;
	
	@Override
	public final void onClick(View view)
	{
		host.getPresenter().handleActionClick();
	}
	
	public PromoActionClickListener(final PaymentBaseActivity host)
	{
		super();
		this.host = host;
	}
}
