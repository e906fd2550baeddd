/*
 * Click handler that submits the current payment through the presenter's submitPayment, ignoring
 * clicks while the presenter is inactive.
 */
package app.cart.checkout.payment;

import android.view.View;

public final class ProceedClickListener implements View.OnClickListener
{
	public final PaymentFlowPresenter presenter;
	
	@Override
	public final void onClick(View view)
	{
		if (presenter.active)
		{
			presenter.submitPayment();
		}
	}
	
	public ProceedClickListener(final PaymentFlowPresenter presenter)
	{
		super();
		this.presenter = presenter;
	}
}
