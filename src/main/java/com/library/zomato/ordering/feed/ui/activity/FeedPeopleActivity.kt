/*
 * Hosts a list of people for one TypeData that createIntent puts in the launching intent. onCreate
 * reads that TypeData back and picks the toolbar title from its type. It then creates the people
 * view model in this activity's store, from a factory that wires the repo, a curator for that
 * type, the event bus, the review notifier and the IO dispatcher. Finally it places a
 * FeedPeopleFragment carrying the same TypeData in the container.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import app.events.EventBusImpl
import feed.post.ui.PostLoginHandler
import feed.viewmodel.factory.FeedPeopleViewModel
import feed.viewmodel.factory.FeedPeopleViewModelFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import kotlinx.coroutines.Dispatchers

class FeedPeopleActivity : PostLoginHandler() {

    companion object {
        fun createIntent(activity: Activity, typeData: FeedPeopleFragment.TypeData) : Intent {
            return Intent(activity, FeedPeopleActivity::class.java).apply {
                putExtra("extra_type_data", typeData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_people)
        // If the extra is missing or is not a TypeData, the activity finishes and returns before
        // any title, view model or fragment is set up.
        val typeData : FeedPeopleFragment.TypeData = intent.getSerializableExtra("extra_type_data")?.let {
            it as? FeedPeopleFragment.TypeData
        } ?: run {
            finish()
            return
        }
        // Type 3 shows the likes title; 2 and every other value fall back to the follow title.
        val title = when(typeData.type) {
            2 -> getString(R.string.foodies_to_follow)
            3 -> getString(R.string.likes_text)
            else -> getString(R.string.foodies_to_follow)
        }
        setupToolbar(title, true, 0, null)
        val type = typeData.type
        val repo = FeedPeopleRepo.create(FeedApiService.create())
        val curator = FeedDataCurator.create(type)
        val viewModelFactory = FeedPeopleViewModelFactory(repo,
            curator,
            EventBusImpl,
            ReviewUserActionObservable.getInstance(),
            Dispatchers.IO)
        // The result is not kept. The call only makes the provider build the view model with this
        // factory and store it in the activity.
        ViewModelProvider(this, viewModelFactory)
            .get(FeedPeopleViewModel::class.java)
        val fragment = FeedPeopleFragment().apply {
            arguments = Bundle().apply {
                // The fragment gets the TypeData under its own key, which differs from the intent
                // extra's key.
                putSerializable("key_type_data", typeData)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
    }
}
