/*
 * Binds a preferences layout whose root is a RelativeLayout and exposes its labels, theme buttons,
 * seek bars and switches as typed final fields. Callers get an instance only through inflate or
 * bind. inflate builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every one is found. One absent view aborts the
 * whole bind with a NullPointerException that names that view's resource, so the layout and these
 * fields must stay in step.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class SectionPreferenceBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot hands it out, and the cast in bind is what
   * guarantees the type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAppTxt;

  /**
   * b0 through b5 are looked up as plain View, so any widget type in the layout satisfies them,
   * but each is still required like every other field.
   */
  @NonNull
  public final View b0;

  @NonNull
  public final View b1;

  @NonNull
  public final View b2;

  @NonNull
  public final View b3;

  @NonNull
  public final View b4;

  @NonNull
  public final View b5;

  @NonNull
  public final TextView changeThemeTextview;

  /**
   * The element with this id must be this seek bar class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar definitionBoxSizeSeekBar;

  @NonNull
  public final TextView definitionBoxSizeSelection;

  @NonNull
  public final Button restartTutorialButton;

  @NonNull
  public final TextView restartTutorialText;

  @NonNull
  public final Button selectDarkThemeButton;

  @NonNull
  public final Button selectLightThemeButton;

  /**
   * bind finds each theme button by id from the root, since findViewById searches the whole
   * subtree whatever the nesting.
   */
  @NonNull
  public final LinearLayout selectThemeButtons;

  @NonNull
  public final Button selectYellowThemeButton;

  /**
   * Each of the eight Switch fields is required: bind fails if any of their ids is absent, even
   * for a setting a caller never reads.
   */
  @NonNull
  public final Switch switchDeityName;

  @NonNull
  public final Switch switchDisableScreenAlwaysOn;

  @NonNull
  public final Switch switchDisplayByParagraph;

  @NonNull
  public final Switch switchHideStrongDefContainer;

  @NonNull
  public final Switch switchHighlightClickableWords;

  @NonNull
  public final Switch switchRedLetter;

  @NonNull
  public final Switch switchThreeTap;

  @NonNull
  public final Switch switchVerseNumber;

  @NonNull
  public final TextView textSizeExample;

  @NonNull
  public final AppCompatSeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeSelection;

  /**
   * Private, so only bind calls it, and only after every lookup has succeeded, so no argument
   * reaches it null.
   */
  private SectionPreferenceBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAppTxt,
      @NonNull View b0, @NonNull View b1, @NonNull View b2, @NonNull View b3, @NonNull View b4,
      @NonNull View b5, @NonNull TextView changeThemeTextview,
      @NonNull AppCompatSeekBar definitionBoxSizeSeekBar,
      @NonNull TextView definitionBoxSizeSelection, @NonNull Button restartTutorialButton,
      @NonNull TextView restartTutorialText, @NonNull Button selectDarkThemeButton,
      @NonNull Button selectLightThemeButton, @NonNull LinearLayout selectThemeButtons,
      @NonNull Button selectYellowThemeButton, @NonNull Switch switchDeityName,
      @NonNull Switch switchDisableScreenAlwaysOn, @NonNull Switch switchDisplayByParagraph,
      @NonNull Switch switchHideStrongDefContainer, @NonNull Switch switchHighlightClickableWords,
      @NonNull Switch switchRedLetter, @NonNull Switch switchThreeTap,
      @NonNull Switch switchVerseNumber, @NonNull TextView textSizeExample,
      @NonNull AppCompatSeekBar textSizeSeekBar, @NonNull TextView textSizeSelection) {
    this.rootView = rootView;
    this.aboutAppTxt = aboutAppTxt;
    this.b0 = b0;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.changeThemeTextview = changeThemeTextview;
    this.definitionBoxSizeSeekBar = definitionBoxSizeSeekBar;
    this.definitionBoxSizeSelection = definitionBoxSizeSelection;
    this.restartTutorialButton = restartTutorialButton;
    this.restartTutorialText = restartTutorialText;
    this.selectDarkThemeButton = selectDarkThemeButton;
    this.selectLightThemeButton = selectLightThemeButton;
    this.selectThemeButtons = selectThemeButtons;
    this.selectYellowThemeButton = selectYellowThemeButton;
    this.switchDeityName = switchDeityName;
    this.switchDisableScreenAlwaysOn = switchDisableScreenAlwaysOn;
    this.switchDisplayByParagraph = switchDisplayByParagraph;
    this.switchHideStrongDefContainer = switchHideStrongDefContainer;
    this.switchHighlightClickableWords = switchHighlightClickableWords;
    this.switchRedLetter = switchRedLetter;
    this.switchThreeTap = switchThreeTap;
    this.switchVerseNumber = switchVerseNumber;
    this.textSizeExample = textSizeExample;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textSizeSelection = textSizeSelection;
  }

  /**
   * Returns the same RelativeLayout that bind received; it is attached to a parent only if inflate
   * was asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SectionPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is handled by addView below, so bind always
    // receives the inflated root itself. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.section_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the missing view's id. Only the return inside the block leaves the
    // method normally.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and the first missing id
      // decides the message. For example, if both b3 and textSizeSeekBar are absent, the error
      // names b3.
      id = R.id.aboutAppTxt;
      TextView aboutAppTxt = rootView.findViewById(id);
      if (aboutAppTxt == null) {
        break missingId;
      }

      id = R.id.b0;
      View b0 = rootView.findViewById(id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b1;
      View b1 = rootView.findViewById(id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      View b2 = rootView.findViewById(id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      View b3 = rootView.findViewById(id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      View b4 = rootView.findViewById(id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      View b5 = rootView.findViewById(id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.changeThemeTextview;
      TextView changeThemeTextview = rootView.findViewById(id);
      if (changeThemeTextview == null) {
        break missingId;
      }

      id = R.id.definitionBoxSizeSeekBar;
      AppCompatSeekBar definitionBoxSizeSeekBar = rootView.findViewById(id);
      if (definitionBoxSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.definitionBoxSizeSelection;
      TextView definitionBoxSizeSelection = rootView.findViewById(id);
      if (definitionBoxSizeSelection == null) {
        break missingId;
      }

      // These two layout ids use underscores while the fields are camelCase, so renaming either id
      // in the layout means changing its lookup here too.
      id = R.id.restart_tutorial_button;
      Button restartTutorialButton = rootView.findViewById(id);
      if (restartTutorialButton == null) {
        break missingId;
      }

      id = R.id.restart_tutorial_text;
      TextView restartTutorialText = rootView.findViewById(id);
      if (restartTutorialText == null) {
        break missingId;
      }

      id = R.id.selectDarkThemeButton;
      Button selectDarkThemeButton = rootView.findViewById(id);
      if (selectDarkThemeButton == null) {
        break missingId;
      }

      id = R.id.selectLightThemeButton;
      Button selectLightThemeButton = rootView.findViewById(id);
      if (selectLightThemeButton == null) {
        break missingId;
      }

      id = R.id.selectThemeButtons;
      LinearLayout selectThemeButtons = rootView.findViewById(id);
      if (selectThemeButtons == null) {
        break missingId;
      }

      id = R.id.selectYellowThemeButton;
      Button selectYellowThemeButton = rootView.findViewById(id);
      if (selectYellowThemeButton == null) {
        break missingId;
      }

      id = R.id.switchDeityName;
      Switch switchDeityName = rootView.findViewById(id);
      if (switchDeityName == null) {
        break missingId;
      }

      id = R.id.switchDisableScreenAlwaysOn;
      Switch switchDisableScreenAlwaysOn = rootView.findViewById(id);
      if (switchDisableScreenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.switchDisplayByParagraph;
      Switch switchDisplayByParagraph = rootView.findViewById(id);
      if (switchDisplayByParagraph == null) {
        break missingId;
      }

      id = R.id.switchHideStrongDefContainer;
      Switch switchHideStrongDefContainer = rootView.findViewById(id);
      if (switchHideStrongDefContainer == null) {
        break missingId;
      }

      id = R.id.switchHighlightClickableWords;
      Switch switchHighlightClickableWords = rootView.findViewById(id);
      if (switchHighlightClickableWords == null) {
        break missingId;
      }

      id = R.id.switchRedLetter;
      Switch switchRedLetter = rootView.findViewById(id);
      if (switchRedLetter == null) {
        break missingId;
      }

      id = R.id.switchThreeTap;
      Switch switchThreeTap = rootView.findViewById(id);
      if (switchThreeTap == null) {
        break missingId;
      }

      id = R.id.switchVerseNumber;
      Switch switchVerseNumber = rootView.findViewById(id);
      if (switchVerseNumber == null) {
        break missingId;
      }

      id = R.id.textSizeExample;
      TextView textSizeExample = rootView.findViewById(id);
      if (textSizeExample == null) {
        break missingId;
      }

      id = R.id.textSizeSeekBar;
      AppCompatSeekBar textSizeSeekBar = rootView.findViewById(id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.textSizeSelection;
      TextView textSizeSelection = rootView.findViewById(id);
      if (textSizeSelection == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups pass. A layout with a root of
      // another type fails here with ClassCastException instead of the missing-view message.
      return new SectionPreferenceBinding((RelativeLayout) rootView, aboutAppTxt, b0, b1, b2, b3,
          b4, b5, changeThemeTextview, definitionBoxSizeSeekBar, definitionBoxSizeSelection,
          restartTutorialButton, restartTutorialText, selectDarkThemeButton, selectLightThemeButton,
          selectThemeButtons, selectYellowThemeButton, switchDeityName, switchDisableScreenAlwaysOn,
          switchDisplayByParagraph, switchHideStrongDefContainer, switchHighlightClickableWords,
          switchRedLetter, switchThreeTap, switchVerseNumber, textSizeExample, textSizeSeekBar,
          textSizeSelection);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // string for the message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
