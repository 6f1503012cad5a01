/*
 * Shows the chapters of one topic whose id, name and icon arrive as intent extras. onCreate reads
 * those extras, titles the toolbar with the topic name and calls loadChapters. loadChapters uses
 * the list from CacheUtils and goes to the network only when the cache returns null. On a network
 * load the progress indicator is shown and a ParamsRequest carrying the topic id is queued, with a
 * ChaptersCallback for both callback arguments. showChapters puts a list into a fresh
 * ContentAdapter and hides both the progress indicator and the action button.
 */
package com.mileria.vocabulary.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChaptersCallback;
import app.ui.ParamsRequest;
import app.ui.adapters.ContentAdapter;

import com.mileria.vocabulary.R;
import com.mileria.vocabulary.utility.CacheUtils;

import handlers.ClickListener;
import insets.InsetsListener;
import network.RequestQueues;
import ui.ProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Displays chapters within a selected topic.
 * Uses {@link ContentAdapter} to display chapter cards.
 * Uses cached chapters when they are available.
 */
public class ChaptersActivity extends AppCompatActivity {

    public String topicName;
    public String topicId;
    public RecyclerView recyclerView;
    public AppCompatButton actionButton;
    public ContentAdapter adapter;

    /**
     * Static, so it is shared by every instance: opening another topic overwrites the icon value
     * for every reader of this field.
     */
    public static String currentIcon;
    public ArrayList chapters;
    public ProgressIndicator progress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chapters);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsListener(14));

        // The launching intent must carry extras; with none, bundle is null and the next line
        // throws a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        topicId = bundle.getString("id");
        topicName = bundle.getString("topic");
        currentIcon = bundle.getString("icon");

        Toolbar toolbar = findViewById(R.id.chapters_toolbar);
        toolbar.setTitle(topicName);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        progress = new ProgressIndicator(this);
        recyclerView = findViewById(R.id.chapters_recycler);
        chapters = new ArrayList();
        actionButton = findViewById(R.id.chapters_button);

        loadChapters(topicId);
        actionButton.setOnClickListener(new ClickListener(2, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // ==================== Data Loading ====================

    public final void loadChapters(String topicId) {
        // The cache is keyed by the field this.topicId, while the request below uses the
        // parameter; onCreate passes the field, so both name the same topic there.
        List cachedData = CacheUtils.cachedChapters(this, this.topicId);
        // A cache hit returns before progress.show, so no indicator appears and no request is
        // queued; an empty but non-null list still counts as a hit.
        if (cachedData != null) { showChapters(cachedData); return; }
        progress.show();
        RequestQueues.getInstance(this).add(new ParamsRequest(com.bumptech.glide.c.CHAPTERS_URL,
                new ChaptersCallback(this),
                new ChaptersCallback(this), topicId));
    }

    public final void showChapters(List content) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContentAdapter(1);
        adapter.activity = this;
        adapter.items = content;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progress.hide();
        actionButton.setVisibility(View.GONE);
    }
}
