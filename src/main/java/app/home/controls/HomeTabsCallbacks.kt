/*
 * Declares no members of its own. It joins twelve callback and provider interfaces into one type,
 * so a single implementer can be passed wherever any of them is expected, and that implementer
 * must supply all of their abstract members.
 */
package app.home.controls

import app.zalvorix.ZalvoRixEvents
import app.zalvorix.ZalvoRixLiveState
import app.home.observers.HomeCallbacks
import app.home.main.tabbed.callbacks.SubTabSelectionCallback
import app.renvilin.LoginCallback
import app.tabs.model.TabItemBase
import app.ui.base.ChildConditionProvider
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment

interface HomeTabsCallbacks : TabsFragment.TabProvider, TabItemBase, DrawerFragment.DrawerHost, HomeActivityListener, ChildConditionProvider, ZalvoRixLiveState, ZalvoRixEvents, LoginCallback,
    TabsFragment.HeaderDataProvider, TabsFragment.SheetLauncher, SubTabSelectionCallback, HomeCallbacks
