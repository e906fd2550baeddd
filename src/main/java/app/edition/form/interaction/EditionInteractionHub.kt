package app.edition.form.interaction

import app.edition.address.ui.AddressSnippetDelegate
import app.edition.onboarding.viewholder.CardViewHolder
import app.edition.snippet.imagetext.EditionButtonViewHolder
import app.edition.ui.CardSnippetType1View
import app.slider.type1.SliderSnippetType1View
import app.switcher.CellViewHolder
import app.switcher.CheckBox3View
import app.switcher.CheckBoxViewHolder.CheckBoxListener as CheckBoxInteraction
import app.switcher.RadioButtonViewHolder
import app.ui.text.item.TextItemViewHolder
import app.ui.timeline.type1.TimelineType1View
import com.zomato.library.edition.misc.viewholders.EditionFeedSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25
import edition.dashboard.viewholder.SwitcherViewHolder
import edition.dashboard.viewholder.TransactionViewHolder
import snippet.textbutton.type2.TextButtonViewHolder
import ui.imagetext.type43.Type43Interaction
import ui.radio.input.RadioInputView
import ui.snippet.imagetext.type6.ImageTextType6Listener

/**
 * Can be used to provide the same interfaces that's used across the overall app.
 */
interface EditionInteractionHub :
  TextItemViewHolder.ItemClickListener,
  TextButtonViewHolder.Listener,
  SwitcherViewHolder.SwitcherInteraction,
  CellViewHolder.CellInteraction,
  EditionButtonViewHolder.ButtonClickListener,
  Type43Interaction,
  RadioInputView.Interaction,
  RadioButtonViewHolder.RadioInteraction,
  CardViewHolder.CardInteraction,
  ImageTextType6Listener,
  EditionFeedSnippetType1VH.Interaction,
  ZV2ImageTextSnippetType25.InteractionListener,
  CheckBoxInteraction,
  TransactionViewHolder.TransactionInteraction,
  AddressSnippetDelegate.AddressActionListener,
  CardSnippetType1View.Interaction,
  CheckBox3View.CheckBox3Interaction,
  SliderSnippetType1View.SliderInteraction,
  TimelineType1View.TimelineInteraction
