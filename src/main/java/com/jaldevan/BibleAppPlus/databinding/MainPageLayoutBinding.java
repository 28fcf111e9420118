/*
 * Gives typed, named access to the views of the main_page_layout resource. inflate builds that
 * layout from its resource and hands the new root to bind, and a caller that already has the
 * inflated tree can call bind directly. bind looks up thirty-three views by ID beneath the root.
 * Only after every lookup succeeds does it build an instance whose final public fields hold them,
 * so no field is ever null on a constructed object. The root itself must be a RelativeLayout, and
 * the first ID that cannot be found becomes a NullPointerException naming that resource.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.MyViewPager;
import com.jaldevan.BibleAppPlus.R;

/**
 * Instances can only come from bind, because the constructor is private. The fields refer to the
 * same view objects as the inflated tree, so changing a view through a field changes that view in
 * the tree.
 */
public final class MainPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is named after the R.id value bind uses to find it. It is assigned once in
   * the constructor and, because bind checks every lookup first, it is never null.
   */
  @NonNull
  public final RelativeLayout SearchContainer;

  @NonNull
  public final View bb0;

  @NonNull
  public final View bbrs0;

  @NonNull
  public final LinearLayout chapterContainer;

  @NonNull
  public final MyViewPager chaptersContainerPager;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final View devider;

  @NonNull
  public final TextView displayHistory;

  @NonNull
  public final RelativeLayout editMenu;

  @NonNull
  public final TextView exitEdit;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final TextView mChapterSelectBtn;

  @NonNull
  public final ImageView mConfigBtn;

  @NonNull
  public final ImageView mShearchBtn;

  @NonNull
  public final RelativeLayout mainMenu;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ScrollView preferenceContainer;

  @NonNull
  public final RelativeLayout referenceSelectionContainer;

  @NonNull
  public final RecyclerView referenceSelectionContainerRv;

  @NonNull
  public final Button searchFilterButton;

  @NonNull
  public final TextView searchFilterTextView;

  @NonNull
  public final RelativeLayout searchReferenceContainer;

  @NonNull
  public final TextView searchReferenceTextView;

  @NonNull
  public final ListView searchResultListView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView shareImgBtn;

  @NonNull
  public final RelativeLayout strongDefinitionContainer;

  @NonNull
  public final ScrollView strongDefinitionScrollView;

  @NonNull
  public final TextView strongDefinitionTextView;

  @NonNull
  public final EditText textToSearch;

  @NonNull
  public final TextView textToSearchErrorTextView;

  /**
   * Stores the arguments without checking them, because bind has already confirmed each is
   * non-null. Keeping the constructor private means no instance can skip those checks.
   */
  private MainPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout SearchContainer, @NonNull View bb0, @NonNull View bbrs0,
      @NonNull LinearLayout chapterContainer, @NonNull MyViewPager chaptersContainerPager,
      @NonNull TextView clearHistory, @NonNull ImageView copyBtn, @NonNull View devider,
      @NonNull TextView displayHistory, @NonNull RelativeLayout editMenu,
      @NonNull TextView exitEdit, @NonNull RelativeLayout historyContainer,
      @NonNull ListView historyListView, @NonNull TextView mChapterSelectBtn,
      @NonNull ImageView mConfigBtn, @NonNull ImageView mShearchBtn,
      @NonNull RelativeLayout mainMenu, @NonNull LinearLayout menuContainer,
      @NonNull ScrollView preferenceContainer,
      @NonNull RelativeLayout referenceSelectionContainer,
      @NonNull RecyclerView referenceSelectionContainerRv, @NonNull Button searchFilterButton,
      @NonNull TextView searchFilterTextView,
      @NonNull RelativeLayout searchReferenceContainer, @NonNull TextView searchReferenceTextView,
      @NonNull ListView searchResultListView, @NonNull ImageView shareBtn,
      @NonNull ImageView shareImgBtn, @NonNull RelativeLayout strongDefinitionContainer,
      @NonNull ScrollView strongDefinitionScrollView, @NonNull TextView strongDefinitionTextView,
      @NonNull EditText textToSearch, @NonNull TextView textToSearchErrorTextView) {
    this.rootView = rootView;
    this.SearchContainer = SearchContainer;
    this.bb0 = bb0;
    this.bbrs0 = bbrs0;
    this.chapterContainer = chapterContainer;
    this.chaptersContainerPager = chaptersContainerPager;
    this.clearHistory = clearHistory;
    this.copyBtn = copyBtn;
    this.devider = devider;
    this.displayHistory = displayHistory;
    this.editMenu = editMenu;
    this.exitEdit = exitEdit;
    this.historyContainer = historyContainer;
    this.historyListView = historyListView;
    this.mChapterSelectBtn = mChapterSelectBtn;
    this.mConfigBtn = mConfigBtn;
    this.mShearchBtn = mShearchBtn;
    this.mainMenu = mainMenu;
    this.menuContainer = menuContainer;
    this.preferenceContainer = preferenceContainer;
    this.referenceSelectionContainer = referenceSelectionContainer;
    this.referenceSelectionContainerRv = referenceSelectionContainerRv;
    this.searchFilterButton = searchFilterButton;
    this.searchFilterTextView = searchFilterTextView;
    this.searchReferenceContainer = searchReferenceContainer;
    this.searchReferenceTextView = searchReferenceTextView;
    this.searchResultListView = searchResultListView;
    this.shareBtn = shareBtn;
    this.shareImgBtn = shareImgBtn;
    this.strongDefinitionContainer = strongDefinitionContainer;
    this.strongDefinitionScrollView = strongDefinitionScrollView;
    this.strongDefinitionTextView = strongDefinitionTextView;
    this.textToSearch = textToSearch;
    this.textToSearchErrorTextView = textToSearchErrorTextView;
  }

  /**
   * Returns the same RelativeLayout every time. The return type is narrower than ViewBinding's
   * View, so callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies LayoutParams for the root's layout_
   * attributes. Use the three-argument form when the result will be placed in a known ViewGroup.
   */
  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. A non-null parent is still used to generate LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.main_page_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. With false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each view may sit at any depth. An
   * ID that appears more than once resolves to the first match found in the tree.
   */
  @NonNull
  public static MainPageLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this labeled block with id still set to the ID just
    // searched for. The only normal exit is the return at its end, so the lines after the block
    // run only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so only the first missing ID is reported. If both bb0 and
      // textToSearch were absent, the message would name bb0 and textToSearch would never be
      // searched for.
      id = R.id.SearchContainer;
      RelativeLayout SearchContainer = rootView.findViewById(id);
      // findViewById returns null rather than throwing when nothing has the ID, which is what each
      // of these checks relies on.
      if (SearchContainer == null) {
        break missingId;
      }

      id = R.id.bb0;
      View bb0 = rootView.findViewById(id);
      if (bb0 == null) {
        break missingId;
      }

      id = R.id.bbrs0;
      View bbrs0 = rootView.findViewById(id);
      if (bbrs0 == null) {
        break missingId;
      }

      id = R.id.chapterContainer;
      LinearLayout chapterContainer = rootView.findViewById(id);
      if (chapterContainer == null) {
        break missingId;
      }

      id = R.id.chaptersContainerPager;
      // findViewById is generic, so assigning its result to MyViewPager inserts a cast. A view
      // with this ID of another class throws ClassCastException instead of reaching the null
      // check.
      MyViewPager chaptersContainerPager = rootView.findViewById(id);
      if (chaptersContainerPager == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      TextView clearHistory = rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.displayHistory;
      TextView displayHistory = rootView.findViewById(id);
      if (displayHistory == null) {
        break missingId;
      }

      id = R.id.editMenu;
      RelativeLayout editMenu = rootView.findViewById(id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.exitEdit;
      TextView exitEdit = rootView.findViewById(id);
      if (exitEdit == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      RelativeLayout historyContainer = rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.historyListView;
      ListView historyListView = rootView.findViewById(id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.mChapterSelectBtn;
      TextView mChapterSelectBtn = rootView.findViewById(id);
      if (mChapterSelectBtn == null) {
        break missingId;
      }

      id = R.id.mConfigBtn;
      ImageView mConfigBtn = rootView.findViewById(id);
      if (mConfigBtn == null) {
        break missingId;
      }

      id = R.id.mShearchBtn;
      ImageView mShearchBtn = rootView.findViewById(id);
      if (mShearchBtn == null) {
        break missingId;
      }

      id = R.id.mainMenu;
      RelativeLayout mainMenu = rootView.findViewById(id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.preferenceContainer;
      ScrollView preferenceContainer = rootView.findViewById(id);
      if (preferenceContainer == null) {
        break missingId;
      }

      id = R.id.referenceSelectionContainer;
      RelativeLayout referenceSelectionContainer = rootView.findViewById(id);
      if (referenceSelectionContainer == null) {
        break missingId;
      }

      id = R.id.referenceSelectionContainerRv;
      // The same cast rule applies here: the view with this ID must be a RecyclerView, or the
      // assignment throws ClassCastException.
      RecyclerView referenceSelectionContainerRv = rootView.findViewById(id);
      if (referenceSelectionContainerRv == null) {
        break missingId;
      }

      id = R.id.searchFilterButton;
      Button searchFilterButton = rootView.findViewById(id);
      if (searchFilterButton == null) {
        break missingId;
      }

      id = R.id.searchFilterTextView;
      TextView searchFilterTextView = rootView.findViewById(id);
      if (searchFilterTextView == null) {
        break missingId;
      }

      id = R.id.searchReferenceContainer;
      RelativeLayout searchReferenceContainer = rootView.findViewById(id);
      if (searchReferenceContainer == null) {
        break missingId;
      }

      id = R.id.searchReferenceTextView;
      TextView searchReferenceTextView = rootView.findViewById(id);
      if (searchReferenceTextView == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      ListView searchResultListView = rootView.findViewById(id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareImgBtn;
      ImageView shareImgBtn = rootView.findViewById(id);
      if (shareImgBtn == null) {
        break missingId;
      }

      id = R.id.strongDefinitionContainer;
      RelativeLayout strongDefinitionContainer = rootView.findViewById(id);
      if (strongDefinitionContainer == null) {
        break missingId;
      }

      id = R.id.strongDefinitionScrollView;
      ScrollView strongDefinitionScrollView = rootView.findViewById(id);
      if (strongDefinitionScrollView == null) {
        break missingId;
      }

      id = R.id.strongDefinitionTextView;
      TextView strongDefinitionTextView = rootView.findViewById(id);
      if (strongDefinitionTextView == null) {
        break missingId;
      }

      id = R.id.textToSearch;
      // EditText is required here, so a plain TextView carrying this ID would fail the cast.
      EditText textToSearch = rootView.findViewById(id);
      if (textToSearch == null) {
        break missingId;
      }

      id = R.id.textToSearchErrorTextView;
      TextView textToSearchErrorTextView = rootView.findViewById(id);
      if (textToSearchErrorTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new MainPageLayoutBinding((RelativeLayout) rootView, SearchContainer, bb0, bbrs0,
          chapterContainer, chaptersContainerPager, clearHistory, copyBtn, devider, displayHistory,
          editMenu, exitEdit, historyContainer, historyListView, mChapterSelectBtn, mConfigBtn,
          mShearchBtn, mainMenu, menuContainer, preferenceContainer, referenceSelectionContainer,
          referenceSelectionContainerRv, searchFilterButton, searchFilterTextView,
          searchReferenceContainer, searchReferenceTextView, searchResultListView, shareBtn,
          shareImgBtn, strongDefinitionContainer, strongDefinitionScrollView,
          strongDefinitionTextView, textToSearch, textToSearchErrorTextView);
    }
    // getResourceName converts the numeric ID into its full resource name, in package:type/entry
    // form, so the message identifies the view by name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
