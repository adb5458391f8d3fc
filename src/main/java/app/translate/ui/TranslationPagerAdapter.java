/*
 * Supplies the pages of a ViewPager of translations, one page per string in the shared list.
 * instantiateItem inflates a page, tags it with its position and fills it through bindItem.
 * bindItem picks the content from the string: an empty string gives a from/to prompt, "new" a
 * listening placeholder, "sale" a native ad in the activity's own container, and any other string
 * a decoded record with texts, flags, speech buttons and a popup menu. When the pager asks again,
 * getItemPosition rebinds the live pages in place, so a notifyDataSetChanged refreshes their
 * content without recreating them. The binding reads shared state from Voice_TranslatorActivity:
 * the static displayMode and the activity's translating, recording and tts fields.
 */
package app.translate.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.PagerAdapter;

import com.ab.translate.translator.video.all.Ads.NativeAdManager;
import com.ab.translate.translator.video.all.language.translate.voice.Voice_TranslatorActivity;
import com.abstlabs.cameraphototranslator.R;

import java.net.URLDecoder;
import java.util.ArrayList;

public class TranslationPagerAdapter extends PagerAdapter {
    /**
     * A new manager is built each time a "sale" page is bound, and this field holds only the most
     * recent one.
     */
    NativeAdManager adController;
    /**
     * Looked up in the activity's layout, not in the page, so the ad appears outside the pager
     * page.
     */
    LinearLayout adContainer;
    /**
     * Used for resources and strings, and cast to Voice_TranslatorActivity for its state and
     * actions, so record pages need that activity type.
     */
    private Activity activity;
    /**
     * The caller's list itself, not a copy, so its changes become visible on the next
     * notifyDataSetChanged.
     */
    private ArrayList<String> items;
    private LayoutInflater inflater;

    /**
     * Nothing is copied or checked here; a null list makes getCount return 0 and instantiateItem
     * return null.
     */
    public TranslationPagerAdapter(Activity activity, ArrayList<String> data, LayoutInflater layoutInflater) {
        this.activity = activity;
        items = data;
        inflater = layoutInflater;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // The object is the page view that instantiateItem returned, so removing it detaches the
        // page.
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * The pager calls this for each live page after notifyDataSetChanged. Pages are refreshed by
     * rebinding in place instead of being destroyed. For example, with three items: a page tagged
     * 5 returns POSITION_NONE and is removed; a page tagged 2 whose item is "new" is left as it
     * is; a page tagged 2 with a record, or tagged 1 or 0, is rebound and kept. All the other
     * cases fall through to the default result, POSITION_UNCHANGED.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return super.getItemPosition(object);
        }
        if (object instanceof View) {
            View view = (View) object;
            // A view without a tag was not created by instantiateItem, so it gets the default
            // answer.
            if (view.getTag() == null) {
                return super.getItemPosition(object);
            }
            // The tag is the Integer position that instantiateItem stored.
            int pos = (int) view.getTag();

            // The last page is rebound unless it still holds "new", so a placeholder keeps the
            // content it was first given.
            if (pos == items.size() - 1 && pos > 0) {
                if (!items.get(pos).equals("new")) {
                    bindItem(view, pos);
                }
            } else if (pos >= items.size() && pos > 0) {
                return POSITION_NONE;

            } else if (pos < items.size() && pos > 0) {

                bindItem(view, pos);

            } else if (pos == 0) {
                bindItem(view, pos);
            }

        }
        return super.getItemPosition(object);

    }

    /**
     * Every shared part of the page is reset first, because getItemPosition binds views that
     * already hold older content. Then one branch is chosen by the item string. When displayMode
     * is -1 the roles swap: the source goes into result_area and the translation into text_area,
     * which is turned upside down.
     */
    private void bindItem(View view, int position) {
        if (view == null)
            return;
        View topView = view.findViewById(R.id.text_area);
        View bottomView = view.findViewById(R.id.result_area);
        // The rotation is reset before the swap, so a page rebound after displayMode leaves -1
        // does not stay upside down.
        topView.setRotation(0);
        bottomView.setRotation(0);
        if (Voice_TranslatorActivity.displayMode == -1) {
            topView = view.findViewById(R.id.result_area);
            bottomView = view.findViewById(R.id.text_area);
            bottomView.setRotation(180);
        }
        // The speaker and slow buttons start hidden, and only the record branch shows them again.
        topView.findViewById(R.id.speaker).setVisibility(View.GONE);
        bottomView.findViewById(R.id.speaker).setVisibility(View.GONE);
        topView.findViewById(R.id.slow).setVisibility(View.GONE);
        bottomView.findViewById(R.id.slow).setVisibility(View.GONE);
        ((TextView) topView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.black));
        ((TextView) bottomView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.black));

        // The position must lie inside the list; getItemPosition only calls this for tags below
        // its size.
        String item = items.get(position);

        // An empty string is the prompt page: each % in the from and to strings is replaced by the
        // name of the current source or target language.
        if (item.length() == 0) {
            view.findViewById(R.id.translate_area).setVisibility(View.VISIBLE);
            ((TextView) topView.findViewById(R.id.text)).setText(activity.getString(R.string.from).replace("%", Voice_TranslatorActivity.getLangName(activity, Voice_TranslatorActivity.getSourceLang(activity))));
            ((TextView) bottomView.findViewById(R.id.text)).setText(activity.getString(R.string.to).replace("%", Voice_TranslatorActivity.getLangName(activity, Voice_TranslatorActivity.getTargetLang(activity))));

            // The prompt shows no language rows, so both information areas are hidden.
            bottomView.findViewById(R.id.information).setVisibility(View.GONE);
            topView.findViewById(R.id.information).setVisibility(View.GONE);

        } else if (item.equals("new")) {
            // The placeholder uses the activity's current languages, not stored ones, and it has a
            // grey "listening" source and an empty translation.
            view.findViewById(R.id.translate_area).setVisibility(View.VISIBLE);
            ((TextView) topView.findViewById(R.id.text)).setText(activity.getString(R.string.listening));
            ((TextView) topView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.grey2));

            ((TextView) topView.findViewById(R.id.lang_name)).setText(Voice_TranslatorActivity.getLangName(activity, Voice_TranslatorActivity.getSourceLang(activity)));
            ((TextView) bottomView.findViewById(R.id.lang_name)).setText(Voice_TranslatorActivity.getLangName(activity, Voice_TranslatorActivity.getTargetLang(activity)));
            ((TextView) bottomView.findViewById(R.id.text)).setText("");
            bottomView.findViewById(R.id.information).setVisibility(View.VISIBLE);
            topView.findViewById(R.id.information).setVisibility(View.VISIBLE);
            // The global flag is tinted, while any other flag is set as it is. The color filter is
            // cleared first so a tint from an earlier bind does not stay on a real flag.
            int flag = Voice_TranslatorActivity.getFlagResId(activity, Voice_TranslatorActivity.getSourceLang(activity));
            ((ImageView) topView.findViewById(R.id.lang)).clearColorFilter();
            if (flag == R.drawable.global) {
                Voice_TranslatorActivity.tintImage(activity, (ImageView) topView.findViewById(R.id.lang), flag, Color.WHITE, R.color.black, R.color.black, false);
            } else {
                ((ImageView) topView.findViewById(R.id.lang)).setImageResource(flag);
            }
            flag = Voice_TranslatorActivity.getFlagResId(activity, Voice_TranslatorActivity.getTargetLang(activity));
            ((ImageView) bottomView.findViewById(R.id.lang)).clearColorFilter();
            if (flag == R.drawable.global) {
                Voice_TranslatorActivity.tintImage(activity, (ImageView) bottomView.findViewById(R.id.lang), flag, Color.WHITE, R.color.black, R.color.black, false);
            } else {
                ((ImageView) bottomView.findViewById(R.id.lang)).setImageResource(flag);
            }

            topView.findViewById(R.id.speaker).setVisibility(View.GONE);
            bottomView.findViewById(R.id.speaker).setVisibility(View.GONE);
            topView.findViewById(R.id.slow).setVisibility(View.GONE);
            bottomView.findViewById(R.id.slow).setVisibility(View.GONE);
        } else if (item.equals("sale")) {

            // The ad goes into the activity's container; this page's views keep only the reset
            // done above, and translate_area visibility is not changed. Each bind creates a new
            // manager and requests a fresh ad.
            adContainer = activity.findViewById(R.id.linearAdsNative);
            adController = new NativeAdManager(activity, adContainer, null);
            adController.refreshAd();

        } else {
            // A record page. A malformed entry throws somewhere below, and the catch then leaves
            // the page only partly bound.
            view.findViewById(R.id.translate_area).setVisibility(View.VISIBLE);
            try {
                // entries are Base64 of a "source|translation|sourceLang|targetLang" record whose
                // fields are each URL-encoded, so they are decoded after the split
                byte[] data = Base64.decode(item.getBytes("UTF-8"), Base64.DEFAULT);
                String decodedString = new String(data, "UTF-8");
                // The pipe is escaped because split takes a regex. split drops trailing empty
                // strings, so "a|b|x|y" gives four parts, while a record with an empty last field
                // gives fewer and parts[3] throws.
                final String[] parts = decodedString.split("\\|");
                for (int i = 0; i < parts.length; i++) {
                    parts[i] = URLDecoder.decode(parts[i], "UTF-8");
                }
                ((TextView) topView.findViewById(R.id.lang_name)).setText(Voice_TranslatorActivity.getLangName(activity, parts[2]));
                ((TextView) bottomView.findViewById(R.id.lang_name)).setText(Voice_TranslatorActivity.getLangName(activity, parts[3]));
                ((TextView) topView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.black));
                ((TextView) bottomView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.black));


                // The text is also stored as the view tag. The popup menu reads it for copy and
                // share, and a missing tag marks placeholder text. A reused page drops its old tags.
                ((TextView) topView.findViewById(R.id.text)).setTag(null);
                ((TextView) bottomView.findViewById(R.id.text)).setTag(null);
                // An empty source shows the grey listening text and no tag, so the popup later
                // treats it as a placeholder.
                if (parts[0].length() > 0) {
                    ((TextView) topView.findViewById(R.id.text)).setText(parts[0]);
                    ((TextView) topView.findViewById(R.id.text)).setTag(parts[0]);

                } else {
                    ((TextView) topView.findViewById(R.id.text)).setText(activity.getString(R.string.listening));
                    ((TextView) topView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.grey2));
                }

                // Fallback order for the translation: the text itself, then "translating" while a
                // translation runs, then blank while recording, then a grey no-result message.
                if (parts[1].length() > 0) {
                    ((TextView) bottomView.findViewById(R.id.text)).setText(parts[1]);
                    ((TextView) bottomView.findViewById(R.id.text)).setTag(parts[1]);
                } else if (((Voice_TranslatorActivity) activity).translating) {
                    ((TextView) bottomView.findViewById(R.id.text)).setText(R.string.translating);
                    ((TextView) bottomView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.grey2));


                } else if (((Voice_TranslatorActivity) activity).recording) {
                    ((TextView) bottomView.findViewById(R.id.text)).setText("");
                } else {
                    ((TextView) bottomView.findViewById(R.id.text)).setText(R.string.no_translate_result);
                    ((TextView) bottomView.findViewById(R.id.text)).setTextColor(activity.getResources().getColor(R.color.grey2));
                }
                bottomView.findViewById(R.id.information).setVisibility(View.VISIBLE);
                topView.findViewById(R.id.information).setVisibility(View.VISIBLE);
                // The flags come from the record's own languages, not from the current settings,
                // so older entries keep their pair.
                int flag = Voice_TranslatorActivity.getFlagResId(activity, parts[2]);
                ((ImageView) topView.findViewById(R.id.lang)).clearColorFilter();
                if (flag == R.drawable.global) {
                    Voice_TranslatorActivity.tintImage(activity, (ImageView) topView.findViewById(R.id.lang), flag, Color.WHITE, R.color.black, R.color.black, false);
                } else {
                    ((ImageView) topView.findViewById(R.id.lang)).setImageResource(flag);
                }
                flag = Voice_TranslatorActivity.getFlagResId(activity, parts[3]);

                ((ImageView) bottomView.findViewById(R.id.lang)).clearColorFilter();
                if (flag == R.drawable.global) {
                    Voice_TranslatorActivity.tintImage(activity, (ImageView) bottomView.findViewById(R.id.lang), flag, Color.WHITE, R.color.black, R.color.black, false);
                } else {
                    ((ImageView) bottomView.findViewById(R.id.lang)).setImageResource(flag);
                }


                // The buttons are shown and tinted first, and the check below hides them again
                // when they cannot play.
                topView.findViewById(R.id.speaker).setVisibility(View.VISIBLE);
                Voice_TranslatorActivity.tintImage(activity, (ImageView) topView.findViewById(R.id.speaker), R.drawable.speaker, Color.WHITE, R.color.black, R.color.black, false);


                topView.findViewById(R.id.slow).setVisibility(View.VISIBLE);
                Voice_TranslatorActivity.tintImage(activity, (ImageView) topView.findViewById(R.id.slow), R.drawable.slow, Color.WHITE, R.color.black, R.color.black, false);
                // Hidden when the source language has no voice or the text is empty. The listeners
                // are cleared as well, so a rebound view keeps no handler for older text.
                if (!Voice_TranslatorActivity.hasSound(activity, parts[2]) || parts[0].length() == 0) {
                    topView.findViewById(R.id.speaker).setOnClickListener(null);
                    topView.findViewById(R.id.speaker).setVisibility(View.GONE);
                    topView.findViewById(R.id.slow).setOnClickListener(null);
                    topView.findViewById(R.id.slow).setVisibility(View.GONE);
                } else {
                    // The listener captures parts, so a tap speaks the text from this bind. 1.0f
                    // is normal rate and 0.75f is the slow button. A tap does nothing while the
                    // activity has no tts.
                    topView.findViewById(R.id.speaker).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (((Voice_TranslatorActivity) activity).tts != null) {
                                ((Voice_TranslatorActivity) activity).tts.speak(parts[0], parts[2], 1.0f);
                                ((Voice_TranslatorActivity) activity).showMessage(activity.getString(R.string.loading).replace("%", Voice_TranslatorActivity.getLangName(activity, parts[2])), true);

                            }

                        }
                    });
                    // Same as the speaker, but at 0.75 rate.
                    topView.findViewById(R.id.slow).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (((Voice_TranslatorActivity) activity).tts != null) {
                                ((Voice_TranslatorActivity) activity).tts.speak(parts[0], parts[2], 0.75f);
                                ((Voice_TranslatorActivity) activity).showMessage(activity.getString(R.string.loading).replace("%", Voice_TranslatorActivity.getLangName(activity, parts[2])), true);

                            }

                        }
                    });
                }

                bottomView.findViewById(R.id.speaker).setVisibility(View.VISIBLE);
                Voice_TranslatorActivity.tintImage(activity, (ImageView) bottomView.findViewById(R.id.speaker), R.drawable.speaker, Color.WHITE, R.color.black, R.color.black, false);
                bottomView.findViewById(R.id.slow).setVisibility(View.VISIBLE);
                Voice_TranslatorActivity.tintImage(activity, (ImageView) bottomView.findViewById(R.id.slow), R.drawable.slow, Color.WHITE, R.color.black, R.color.black, false);
                // Same rule for the translation side, checked against the target language and the
                // translated text.
                if (!Voice_TranslatorActivity.hasSound(activity, parts[3]) || parts[1].length() == 0) {
                    bottomView.findViewById(R.id.speaker).setOnClickListener(null);
                    bottomView.findViewById(R.id.speaker).setVisibility(View.GONE);
                    bottomView.findViewById(R.id.slow).setOnClickListener(null);
                    bottomView.findViewById(R.id.slow).setVisibility(View.GONE);
                } else {
                    bottomView.findViewById(R.id.speaker).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (((Voice_TranslatorActivity) activity).tts != null) {
                                ((Voice_TranslatorActivity) activity).tts.speak(parts[1], parts[3], 1.0f);
                                ((Voice_TranslatorActivity) activity).showMessage(activity.getString(R.string.loading).replace("%", Voice_TranslatorActivity.getLangName(activity, parts[3])), true);

                            }

                        }
                    });
                    bottomView.findViewById(R.id.slow).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (((Voice_TranslatorActivity) activity).tts != null) {
                                ((Voice_TranslatorActivity) activity).tts.speak(parts[1], parts[3], 0.75f);
                                ((Voice_TranslatorActivity) activity).showMessage(activity.getString(R.string.loading).replace("%", Voice_TranslatorActivity.getLangName(activity, parts[3])), true);

                            }

                        }
                    });
                }


                // While a translation or recording is running, every tap on texts and audio
                // buttons is disabled, overriding the speech listeners set just above. The next
                // rebind after the activity's state changes restores them.
                if (((Voice_TranslatorActivity) activity).translating || ((Voice_TranslatorActivity) activity).recording) {
                    bottomView.findViewById(R.id.text).setOnClickListener(null);
                    bottomView.findViewById(R.id.speaker).setOnClickListener(null);
                    bottomView.findViewById(R.id.slow).setOnClickListener(null);

                    topView.findViewById(R.id.text).setOnClickListener(null);
                    topView.findViewById(R.id.speaker).setOnClickListener(null);
                    topView.findViewById(R.id.slow).setOnClickListener(null);

                } else {
                    // Final copies, because the anonymous listeners below cannot capture the
                    // reassigned locals.
                    final View topArea = topView;
                    final View bottomArea = bottomView;
                    bottomView.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View anchor) {
                            // The popup gravity is mirrored with the layout: with displayMode -1
                            // the bottom menu aligns to START and the top menu to END, the reverse
                            // otherwise.
                            int gravity;
                            if (Voice_TranslatorActivity.displayMode == -1)
                                gravity = Gravity.START;
                            else
                                gravity = Gravity.END;
                            // The menu is anchored to the parent of the area, not to the tapped
                            // text.
                            final PopupMenu popupMenu = new PopupMenu(activity, (View) bottomArea.getParent(), gravity);
                            popupMenu.getMenuInflater().inflate(R.menu.word_popup, popupMenu.getMenu());
                            ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.blue));
                            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                @Override
                                public void onDismiss(PopupMenu menu) {
                                    ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.black));
                                    if (anchor.getTag() == null)
                                        ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.grey2));
                                }
                            });
                            // Without real text, copy and share are hidden; delete is still
                            // offered.
                            if (anchor.getTag() == null || anchor.getTag().toString().length() == 0) {
                                popupMenu.getMenu().findItem(R.id.copy_option).setVisible(false);
                                popupMenu.getMenu().findItem(R.id.share_option).setVisible(false);
                            }
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.copy_option) {
                                        ((Voice_TranslatorActivity) activity).copyToClipboard(anchor.getTag().toString(), activity.getString(R.string.copy_msg2));
                                        return true;
                                    } else if (itemId == R.id.del_option) {
                                        ((Voice_TranslatorActivity) activity).showItemMenu(position, ((TextView) anchor));
                                        return true;
                                    } else if (itemId == R.id.share_option) {
                                        ((Voice_TranslatorActivity) activity).shareText(anchor.getTag().toString());
                                        return true;
                                    } else {
                                        // Unknown items are also reported as handled.
                                        return true;
                                    }

                                }
                            });
                            popupMenu.show();


                        }
                    });
                    // Mirror of the bottom handler, with the opposite gravity and the top copy
                    // message.
                    topView.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View anchor) {
                            int gravity;
                            if (Voice_TranslatorActivity.displayMode == -1)
                                gravity = Gravity.END;
                            else
                                gravity = Gravity.START;
                            final PopupMenu popupMenu = new PopupMenu(activity, (View) topArea.getParent(), gravity);
                            popupMenu.getMenuInflater().inflate(R.menu.word_popup, popupMenu.getMenu());
                            ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.blue));
                            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                @Override
                                public void onDismiss(PopupMenu menu) {
                                    ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.black));
                                    if (anchor.getTag() == null)
                                        ((TextView) anchor).setTextColor(activity.getResources().getColor(R.color.grey2));
                                }
                            });
                            if (anchor.getTag() == null || anchor.getTag().toString().length() == 0) {
                                popupMenu.getMenu().findItem(R.id.copy_option).setVisible(false);
                                popupMenu.getMenu().findItem(R.id.share_option).setVisible(false);
                            }
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.copy_option) {
                                        ((Voice_TranslatorActivity) activity).copyToClipboard(anchor.getTag().toString(), activity.getString(R.string.copy_msg));
                                        return true;
                                    } else if (itemId == R.id.del_option) {
                                        ((Voice_TranslatorActivity) activity).showItemMenu(position, ((TextView) anchor));
                                        return true;

                                    } else if (itemId == R.id.share_option) {
                                        ((Voice_TranslatorActivity) activity).shareText(anchor.getTag().toString());
                                        return true;
                                    } else {
                                        return true;
                                    }
                                }
                            });
                            popupMenu.show();
                        }
                    });
                }

            } catch (Exception e) {
                // malformed entries are left as they are
            }

        }
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity is the test.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null list getCount is 0, so the pager should not reach this.
        if (items == null) {
            return null;
        }
        // Inflated without a parent, so the pager supplies the layout params when the view is
        // added.
        View itemView = inflater.inflate(R.layout.page, null);
        // getItemPosition reads this position tag back to decide whether to rebind or drop the
        // page.
        itemView.setTag(position);
        bindItem(itemView, position);


        container.addView(itemView);
        return itemView;
    }


}
