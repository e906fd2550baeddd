/*
 * Sets up a list screen with a toolbar and three views from one layout: a RecyclerView, a progress
 * view and an empty-state view. The public view fields stay null until onCreate has run.
 */
package app.ui.backpress;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.ui.base.ToolbarActivity;

public class RecyclerViewActivity extends ToolbarActivity {

    public RecyclerView recyclerView;
    public ZProgressView progressView;
    public NoContentView noContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitro_recylcerview_activity);
        // Empty title, and a listener that calls onBackPressed on this activity when the toolbar
        // button is clicked.
        setupToolbar("", true, 0, new BackPressClickListener(this));
        recyclerView = findViewById(R.id.root_recyclerview);
        progressView = findViewById(R.id.root_progressview);
        noContentView = findViewById(R.id.root_nocontent);

    }
}
