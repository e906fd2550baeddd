/*
 * Click handler that calls proceedToPay only while the presenter is active; proceedToPay then
 * hands a payment bundle to the view.
 */
package app.cart.checkout.payment;

import android.view.View;

public final class PayNowClickListener implements View.OnClickListener
{
	public final PaymentFlowPresenter presenter;
	
	@Override
	public final void onClick(View view)
	{
		if (presenter.active)
		{
			presenter.proceedToPay();
		}
	}
	
	public PayNowClickListener(final PaymentFlowPresenter presenter)
	{
		super();
		this.presenter = presenter;
	}
}
