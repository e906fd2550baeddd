/*
 * Renders a scheduling response into the order-schedule selector screen. It shows or hides the two
 * buttons and the header title, builds one tab page per response item with that item's time-slot
 * rows, attaches the pages to the ViewPager and tab bar, selects the starting tab and sends a
 * tracking event. The observer keeps no state of its own. It writes the fragment's
 * schedulingConfig and the class-level OrderScheduleSelectorFragment.defaultPage, and it changes
 * colors on the response objects in place.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.uikit.TrackingHelper
import app.tracking.trackOrder
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragmentSetUpViewPagerAdapterClosure
import com.library.zomato.ordering.orderscheduling.OrderSchedulingDataCuratorCurateTimeSlotsRVDataListClosure1x1
import com.library.zomato.ordering.orderscheduling.data.ConfigData
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.b.b.a.tracking.TrackingHolder

class ScheduleSelectorObserver<T>(val fragment: OrderScheduleSelectorFragment) :
    Observer<Any> {

    override fun onChanged(data: Any?) {
        val tabsItemList: MutableList<SchedulingTimeTabData>
        // The cast expects a ResponseData or null, and any other payload throws
        // ClassCastException. A null payload hides both buttons and the title and produces zero
        // tabs.
        val schedulingTimeResponseData: ResponseData? = data as ResponseData?

        val primaryButton: ButtonData? = schedulingTimeResponseData?.primaryButton
        if (primaryButton != null) {
            fragment.requireView().findViewById<ZButton>(R.id.primaryButton).visibility = View.VISIBLE
            // A missing type or size is written onto the response's button object before binding,
            // so a button with neither set is bound as "solid" and "large".
            if (primaryButton.type == null) {
                primaryButton.type = "solid"
            }
            if (primaryButton.size == null) {
                primaryButton.size = "large"
            }
            fragment.requireView().findViewById<ZButton>(R.id.primaryButton)
                .setDataWithDefaults(primaryButton)
        } else {
            fragment.requireView().findViewById<ZButton>(R.id.primaryButton).visibility = View.GONE
        }

        // The listener is attached even when the button is hidden, and in that case it receives
        // null button data.
        fragment.requireView().findViewById<ZButton>(R.id.primaryButton)
            ?.setOnClickListener(FragmentButtonClickListener(fragment, primaryButton))

        val secondaryButton: ButtonData? = schedulingTimeResponseData?.secondaryButton
        if (secondaryButton != null) {
            fragment.requireView().findViewById<ZButton>(R.id.secondaryButton).visibility = View.VISIBLE
            if (secondaryButton.type == null) {
                secondaryButton.type = "solid"
            }
            if (secondaryButton.size == null) {
                secondaryButton.size = "large"
            }
            fragment.requireView().findViewById<ZButton>(R.id.secondaryButton)
                .setDataWithDefaults(secondaryButton)
        } else {
            fragment.requireView().findViewById<ZButton>(R.id.secondaryButton).visibility = View.GONE
        }

        fragment.requireView().findViewById<ZButton>(R.id.secondaryButton)
            ?.setOnClickListener(ButtonClickListener(fragment, secondaryButton))

        // defaultPage belongs to the fragment class, not the instance, so it carries over between
        // responses. A response with defaultSelectedTitle 2 sets it to 2, and a later response
        // without that field keeps 2.
        OrderScheduleSelectorFragment.defaultPage =
            schedulingTimeResponseData?.config?.headerConfigData?.defaultSelectedTitle
                ?: OrderScheduleSelectorFragment.defaultPage
        tabsItemList = mutableListOf()
        val selectedTitleColor: ColorData? =
            schedulingTimeResponseData?.config?.itemConfigData?.selectedTitleColor
        val unselectedTitleColor: ColorData? =
            schedulingTimeResponseData?.config?.itemConfigData?.unSelectedTitleColor
        // The header's default page and the item config's default title and colors go into this
        // config, which is later passed to the pager adapter.
        fragment.schedulingConfig = SchedulingItemConfig(
            OrderScheduleSelectorFragment.defaultPage,
            schedulingTimeResponseData?.config?.itemConfigData?.defaultSelectedTitle,
            selectedTitleColor, unselectedTitleColor
        )
        val header: HeaderData? = schedulingTimeResponseData?.header
        val headerTitle = header?.title
        if (headerTitle != null) {
            fragment.requireView().findViewById<ZTextView>(R.id.title).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZTextView>(R.id.title)
                ?.setZTextDataDefault(ZTextData.create(26, headerTitle))
        } else {
            fragment.requireView().findViewById<ZTextView>(R.id.title).visibility = View.GONE
        }
        // Each response item becomes one tab, and its data entries become that tab's time-slot
        // rows. A null item still adds a tab whose title and subtitle are built from null text,
        // and a null data list gives an empty row list.
        schedulingTimeResponseData
            ?.items?.let {
                it.forEach { item ->
                    val timeListRvData: MutableList<UniversalRvData> = mutableListOf()
                    val configData: ConfigData? =
                        schedulingTimeResponseData.config?.itemConfigData;
                    item?.data?.forEach { onObject ->
                        onObject?.title?.color = configData?.unSelectedTitleColor
                        timeListRvData.add(
                            SchedulingTimeSelectorData(
                                ZTextData.create(
                                    24, onObject?.title
                                ), OrderSchedulingDataCuratorCurateTimeSlotsRVDataListClosure1x1
                            )
                        )
                    }
                    item?.title?.color =
                        schedulingTimeResponseData.config?.headerConfigData?.unSelectedTitleColor
                    item?.subTitle?.color =
                        schedulingTimeResponseData.config?.headerConfigData?.unSelectedSubTitleColor
                    val scheduleItem = SchedulingTimeTabData(
                        ZTextData.create(
                            36, item?.title
                        ),
                        ZTextData.create(
                            23,
                            item?.subTitle
                        ),
                        timeListRvData
                    )
                    tabsItemList.add(scheduleItem)
                }
            }
        val pagerAdapter = SchedulingTabPagerAdapter(
            fragment.childFragmentManager,
            tabsItemList,
            fragment.schedulingConfig,
            OrderScheduleSelectorFragmentSetUpViewPagerAdapterClosure(fragment)
        )
        fragment.requireView().findViewById<ViewPager>(R.id.viewPager)
            .adapter = pagerAdapter
        // setupWithViewPager rebuilds the tab bar from the adapter's pages, so it has to run after
        // the adapter is assigned. The custom tab views must be applied after it, or they would be
        // dropped.
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout)
            .setupWithViewPager(fragment.requireView().findViewById<ViewPager>(R.id.viewPager))
        // Give every tab the custom title/subtitle layout
        for (i in 0..tabsItemList.size) {
            val tabLayout = fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout)
            val tab = tabLayout.getTabAt(i)
            // An index with no tab is skipped. The layout is inflated with attachToRoot false
            // because setting customView is what adds it to the tab.
            if (tab != null) {
                val customTabLayout =
                    LayoutInflater.from(fragment.context)
                        .inflate(
                            R.layout.order_scheduling_custom_tab,
                            fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout),
                            false
                        )
                var title = customTabLayout.findViewById<ZTextView>(R.id.title)
                var subtitle = customTabLayout.findViewById<ZTextView>(R.id.subtitle)
                title.setZTextDataDefault(tabsItemList[i].title)
                subtitle.setZTextDataDefault(tabsItemList[i].subtitle)
                tab.customView = customTabLayout
            }
        }
        // The starting tab is chosen only after the custom views exist, using defaultPage as set
        // above. If defaultPage lies outside the tab range, getTabAt returns null and that null is
        // passed to selectTab unchanged.
        fragment.selectTab(
            fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout)
                .getTabAt(OrderScheduleSelectorFragment.defaultPage),
            OrderScheduleSelectorFragment.defaultPage
        )
        // Swipes on the pager move the tab indicator, and tab taps go to TabSelectionListener.
        // That listener is added after the initial selection, so it is not notified of it.
        fragment.requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout)
            )
        )
        fragment.requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).addOnTabSelectedListener(
            TabSelectionListener(
                fragment
            )
        )
        // Tracking reads the response held by the view model, not the data argument. If that
        // object is not a TrackingHolder, null is passed.
        trackOrder(
            TrackingHelper.instance,
            fragment.viewModel?.getSchedulingTimeResponseData() as? TrackingHolder
        )
    }
}
