/*
 * Sets up a screen with a single vertical RecyclerView whose UniversalAdapter draws its rows
 * through renderers from RendererFactory. Taps in those rows go to a snippet interaction provider
 * tied to the order page type, which is built first because the factory takes it as input.
 */
package com.application.zomato.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.observers.RendererFactory
import app.search.autosuggest.ui.HorizontalPillAdapter
import com.application.zomato.R
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import androidx.appcompat.app.AppCompatActivity

class HomeTestActivity : AppCompatActivity() {

    lateinit var adapter : UniversalAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_test)

        // The empty object body makes an anonymous subclass, built from this activity, a fixed
        // source key and the order page type.
        val interactionProvider = object : SnippetInteractionProvider(this, "key_interaction_source_home", PageTypeEnum.PAGE_ORDER.pageType) { }

        adapter = UniversalAdapter(RendererFactory.createRenderers(interactionProvider, arrayListOf(HorizontalPillAdapter(null, null))))
        recyclerView = findViewById(R.id.recyclerViewTest)
        val mLlmanager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager =  mLlmanager
        recyclerView.adapter = adapter
 }


}
