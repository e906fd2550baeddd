package app.cart.checkout.payment;

import android.view.View;

/**
 * No valid payment method is chosen yet: the button adds one (opens the payment methods).
 */
public final class VoucherClickListener implements View.OnClickListener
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
	
	public VoucherClickListener(final PaymentFlowPresenter presenter)
	{
		super();
		this.presenter = presenter;
	}
}
