/*
 * Extends the feed adapter so the expert detail list can build four extra row kinds: view types
 * 500, 501, 505 and 600 each get their own holder, and every other type falls through to the
 * parent adapter. Each branch inflates a layout, builds a model, sets it on the binding, then
 * wraps both in a holder.
 */
package app.expert.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.common.listener.ItemActionListener;
import app.ui.binding3.PhotoRowBinding;
import app.expert.holder.PhotoRowViewHolder;
import app.expert.holder.UserSnippetViewHolder;
import app.expert.viewmodel.PhotoRowViewModel;
import f.c.a.e.o0.feed.adapter.FeedRecyclerAdapter;
import app.util2.CommonHelpers;
import app.payments.databinding.ImageTextItemBindingBase;
import app.payments.methods.form.PaymentPageHeaderHolder;
import app.ui.binding2.UserSnippetBinding;
import app.ui.listener2.RvDataListener;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;
import app.caption.header.HeaderItemViewHolder;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.utils.ResourceHelper;

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.ui.android.R;

public class ExpertFeedViewHolderFactory extends FeedRecyclerAdapter {
    /**
     * The listener is cast to LegacyItem for the parent constructor, so callers must pass an
     * object that is both, or construction throws ClassCastException.
     */
    public ExpertFeedViewHolderFactory(RvDataListener rvDataListener, int sourceType) {
        super((LegacyItem) rvDataListener, sourceType);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // View type 500 builds the payment page header, 501 a header item, 505 a photo row and 600
        // a user snippet; any other value, for example 42, goes to super.
        if (i != 500) {
            if (i != 501) {
                if (i != 505) {
                    if (i != 600) {
                        return super.createItemViewHolder(viewGroup, i);
                    }
                    // User snippet row, inflated without a parent
                    UserSnippetViewModel userSnippetViewModel = new UserSnippetViewModel<>();
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    // With a null parent the root's XML layout params are not built against
                    // viewGroup, unlike the photo row below.
                    UserSnippetBinding userSnippetBinding = (UserSnippetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_user_snippet, null, false, null);
                    userSnippetBinding.setData(userSnippetViewModel);
                    return new UserSnippetViewHolder<>(userSnippetBinding, userSnippetViewModel);
                }
                // Photo row; clicks are forwarded only when the listener can handle them
                RvDataListener listener = (RvDataListener) this.listener;
                PhotoRowViewModel photoRowViewModel;
                if (listener instanceof ItemActionListener) {
                    photoRowViewModel = new PhotoRowViewModel((ItemActionListener) listener);
                } else {
                    // With a null callback the view model drops photo taps, since its click
                    // listener checks for null.
                    photoRowViewModel = new PhotoRowViewModel(null);
                }
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                PhotoRowBinding photoRowBinding = (PhotoRowBinding) DataBindingUtil.inflate(inflater, R.layout.layout_photo_row, viewGroup, false, null);
                photoRowBinding.setModel(photoRowViewModel);
                return new PhotoRowViewHolder(photoRowBinding, photoRowViewModel);
            }
            return HeaderItemViewHolder.create(viewGroup, true, null);
        }
        // Payment page header with extra bottom padding
        View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.payment_page_header_layout, viewGroup, false);
        // Left, top and right padding become 0, replacing any padding from the layout; only the
        // bottom gets the side-padding dimension.
        inflateView.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding));
        PaymentPageHeaderHolder paymentPageHeaderHolder = new PaymentPageHeaderHolder(new PaymentPageHeaderItem());
        // bind attaches a binding to the view inflated above instead of inflating again; the
        // header holder serves as both binding model and holder model.
        ImageTextItemBindingBase binding = (ImageTextItemBindingBase) DataBindingUtil.bind(inflateView, null);
        binding.setModel(paymentPageHeaderHolder);
        return new BaseViewHolder(inflateView, binding, paymentPageHeaderHolder);
    }
}
