/*
 * Shows a team's player list and routes the back button through the full-screen ad manager.
 */
package com.cynorix.liveipl.livescore.Team_Squads;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import unnamed.BaseActivity;

/**
 * The squad of the team whose code comes in the "Team" extra, from the squad_<code> array that
 * ships with the app.
 */
public class Teams_Squads extends BaseActivity {

    @Override
    public void onBackPressed() {
        // finish is passed as the callback, so the screen closes only when the ad manager calls it
        // back.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(this, () -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_squads);

        // The one extra serves as both the toolbar title and the suffix of the resource name. For
        // example, "ABC" leads to the lookup of the array squad_ABC.
        String team = getIntent().getStringExtra("Team");
        ((TextView) findViewById(R.id.title_toolbar)).setText(team);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());

        // The extra must name a shipped squad. getIdentifier returns 0 when there is no such
        // array, and getStringArray(0) then throws Resources.NotFoundException.
        int squad = getResources().getIdentifier("squad_" + team, "array", getPackageName());
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.fantasyteam_menu_item,
                getResources().getStringArray(squad)));
    }
}
