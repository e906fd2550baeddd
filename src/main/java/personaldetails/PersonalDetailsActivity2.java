/*
 * Hosts one personal details fragment in the R.id.fragment container and leaves creating it and
 * handling a verified phone to subclasses. onCreate reads the optional requestcode and res_id
 * extras. Only on first creation with extras present does it call createFragment, pass all extras
 * as the fragment's arguments and add it under the tag "PersonalDetails". Back presses go to the
 * hosted fragment first.
 */
package personaldetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zomato.ui.android.R;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.fragments.ZomatoFragment;

import app.ui.base.ToolbarActivity;

public abstract class PersonalDetailsActivity2 extends ToolbarActivity {
    public int requestCode;
    public int resId;
    public BasePersonalDetailsFragment fragment;
    public Bundle arguments;

    @Override
    public void onBackPressed() {
        ZomatoFragment fragment = (ZomatoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The activity's own back handling runs only when a fragment is found and that fragment
        // does not handle the press; with no fragment the press is ignored.
        if (fragment != null && !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        Intent intent = getIntent();

        if (intent != null) {
            arguments = intent.getExtras();
        }

        if (arguments != null) {
            if (arguments.containsKey("requestcode")) {
                requestCode = arguments.getInt("requestcode");
            }
            if (arguments.containsKey("res_id")) {
                resId = arguments.getInt("res_id");
            }

            // After recreation the FragmentManager restores the fragment, so it is not added again
            // and the fragment field stays unset here.
            if (savedInstanceState == null) {
                // createFragment must assign fragment, because the next line uses it.
                createFragment();
                fragment.setArguments(arguments);
                FragmentManager fragmentManager =
                        getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment, fragment, "PersonalDetails");
                transaction.commit();
            }
        }
        setupToolbar("", true, 0, null);
    }

    public abstract void onPhoneVerified(
            String phone,
            String countryId);

    public abstract void createFragment();
}
