package app.cart.checkout.payment;

import android.view.View;

/**
 * The chosen method can't be used now: the button changes it (opens the payment methods).
 */
public final class RefreshClickListener implements View.OnClickListener
{
	public final PaymentFlowPresenter presenter;
	
	@Override
	public final void onClick(View view)
	{
		if (presenter.active)
		{
			presenter.openSavedPaymentMethods();
		}
	}
	
	public RefreshClickListener(final PaymentFlowPresenter presenter)
	{
		super();
		this.presenter = presenter;
	}
}
