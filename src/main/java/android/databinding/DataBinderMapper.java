/*
 * Turns a layout's identity into its generated binding. getLayoutId reads the tag that data
 * binding writes on a layout's root view and gives back the layout id. getDataBinder switches on
 * that id and calls the static bind of the matching binding class. Both switches list the same 31
 * layouts and must be kept in step: a layout in one but not the other either gets no id from its
 * tag or no binding from its id. convertBrIdToString stands apart and reads the name table in
 * InnerBrLookup. The class holds no state, so every instance answers alike.
 */
package android.databinding;

/**
 * Joins each of the app's data-binding layouts to its binding class, in the form the data-binding
 * compiler generates and DataBindingUtil calls: by layout id, by the root's "layout/<name>_0" tag,
 * and BR ids back to their names.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a view that is already inflated. Each case hands the view and the
     * component to the static bind method of one binding class, which attaches that class to the
     * view tree. Class names do not always follow layout names, so a new case must name the class
     * the compiler made for that layout. Any id not listed, such as a layout without a
     * data-binding root, falls through to null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Switching on layout ids needs them to be compile-time constants, since Java allows only
        // constant expressions as case labels.
        switch(layoutId) {
            // The layout and the binding class are spelled differently here (acitivty_webview,
            // ActivityWebviewBinding). Both must stay exactly as they are, because one matches the
            // resource and the other the generated class; the tag in getLayoutId uses the layout's
            // spelling.
            case com.rentelio.pocketflip.R.layout.acitivty_webview:
                return com.rentelio.pocketflip.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_invite_task:
                return com.rentelio.pocketflip.databinding.ActivityInviteTaskBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_main:
                return com.rentelio.pocketflip.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_owned_reward_details:
                // Four activity layouts drop the Activity prefix in their binding class: this one,
                // and below it the reward details, splash and task details layouts.
                return com.rentelio.pocketflip.databinding.OwnedRewardDetailsBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_reward_details:
                return com.rentelio.pocketflip.databinding.RewardDetailsBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_splash:
                return com.rentelio.pocketflip.databinding.SplashBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.activity_task_details:
                return com.rentelio.pocketflip.databinding.TaskDetailsBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.card_owned_reward_details:
                return com.rentelio.pocketflip.databinding.CardOwnedRewardDetailsBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.card_owned_reward_list:
                return com.rentelio.pocketflip.databinding.CardOwnedRewardListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.dialog_facebook_auth:
                return com.rentelio.pocketflip.databinding.DialogFacebookAuthBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.dialog_purchase_reward:
                return com.rentelio.pocketflip.databinding.DialogPurchaseRewardBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.dialog_purchase_status:
                return com.rentelio.pocketflip.databinding.DialogPurchaseStatusBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.dialog_task_completed:
                return com.rentelio.pocketflip.databinding.DialogTaskCompletedBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.fragment_drawer:
                return com.rentelio.pocketflip.databinding.FragmentDrawerBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.fragment_owned_rewards_list:
                return com.rentelio.pocketflip.databinding.FragmentOwnedRewardsListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.fragment_rewards_list:
                return com.rentelio.pocketflip.databinding.FragmentRewardsListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.fragment_tasks_list:
                return com.rentelio.pocketflip.databinding.FragmentTasksListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_country:
                return com.rentelio.pocketflip.databinding.ListItemCountryBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_country_dropdown:
                return com.rentelio.pocketflip.databinding.ListItemCountryDropdownBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_drawer:
                return com.rentelio.pocketflip.databinding.ListItemDrawerBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_gift_card:
                return com.rentelio.pocketflip.databinding.ListItemGiftCardBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_gift_card_featured:
                return com.rentelio.pocketflip.databinding.ListItemGiftCardFeaturedBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_gift_card_featured_list:
                return com.rentelio.pocketflip.databinding.ListItemGiftCardFeaturedListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_gift_card_list:
                return com.rentelio.pocketflip.databinding.ListItemGiftCardListBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_owned_reward:
                return com.rentelio.pocketflip.databinding.ListItemOwnedRewardBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_rewards_list_footer:
                return com.rentelio.pocketflip.databinding.ListItemRewardsListFooterBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_rewards_list_header:
                return com.rentelio.pocketflip.databinding.ListItemRewardsListHeaderBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.list_item_task:
                return com.rentelio.pocketflip.databinding.ListItemTaskBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.owned_rewards_list_header:
                return com.rentelio.pocketflip.databinding.OwnedRewardsListHeaderBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.reward_details_header:
                return com.rentelio.pocketflip.databinding.RewardDetailsHeaderBinding.bind(view, bindingComponent);
            case com.rentelio.pocketflip.R.layout.toolbar:
                return com.rentelio.pocketflip.databinding.ToolbarBinding.bind(view, bindingComponent);
        }
        // Null rather than an exception: for an id this mapper does not know, callers get null and
        // must check for it before using the binding.
        return null;
    }

    /**
     * Answers null for every layoutId, the ones listed above included, so a caller passing several
     * root views never gets a binding back.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout here has a <merge> root, so none binds several root views.
        return null;
    }

    /**
     * Maps a root's tag to its layout id by exact, case-sensitive string match. Each tag is
     * "layout/" plus the resource name plus "_0". So "layout/toolbar_0" gives R.layout.toolbar,
     * while "layout/toolbar_1", "toolbar_0" or "layout/Toolbar_0" give 0. Zero serves as the
     * no-match answer because Android never assigns 0 as a resource id, so callers can test for
     * it.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a root without a tag has to be
        // turned away here with 0.
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/acitivty_webview_0":
                return com.rentelio.pocketflip.R.layout.acitivty_webview;
            case "layout/activity_invite_task_0":
                return com.rentelio.pocketflip.R.layout.activity_invite_task;
            case "layout/activity_main_0":
                return com.rentelio.pocketflip.R.layout.activity_main;
            case "layout/activity_owned_reward_details_0":
                return com.rentelio.pocketflip.R.layout.activity_owned_reward_details;
            case "layout/activity_reward_details_0":
                return com.rentelio.pocketflip.R.layout.activity_reward_details;
            case "layout/activity_splash_0":
                return com.rentelio.pocketflip.R.layout.activity_splash;
            case "layout/activity_task_details_0":
                return com.rentelio.pocketflip.R.layout.activity_task_details;
            case "layout/card_owned_reward_details_0":
                return com.rentelio.pocketflip.R.layout.card_owned_reward_details;
            case "layout/card_owned_reward_list_0":
                return com.rentelio.pocketflip.R.layout.card_owned_reward_list;
            case "layout/dialog_facebook_auth_0":
                return com.rentelio.pocketflip.R.layout.dialog_facebook_auth;
            case "layout/dialog_purchase_reward_0":
                return com.rentelio.pocketflip.R.layout.dialog_purchase_reward;
            case "layout/dialog_purchase_status_0":
                return com.rentelio.pocketflip.R.layout.dialog_purchase_status;
            case "layout/dialog_task_completed_0":
                return com.rentelio.pocketflip.R.layout.dialog_task_completed;
            case "layout/fragment_drawer_0":
                return com.rentelio.pocketflip.R.layout.fragment_drawer;
            case "layout/fragment_owned_rewards_list_0":
                return com.rentelio.pocketflip.R.layout.fragment_owned_rewards_list;
            case "layout/fragment_rewards_list_0":
                return com.rentelio.pocketflip.R.layout.fragment_rewards_list;
            case "layout/fragment_tasks_list_0":
                return com.rentelio.pocketflip.R.layout.fragment_tasks_list;
            case "layout/list_item_country_0":
                return com.rentelio.pocketflip.R.layout.list_item_country;
            case "layout/list_item_country_dropdown_0":
                return com.rentelio.pocketflip.R.layout.list_item_country_dropdown;
            case "layout/list_item_drawer_0":
                return com.rentelio.pocketflip.R.layout.list_item_drawer;
            case "layout/list_item_gift_card_0":
                return com.rentelio.pocketflip.R.layout.list_item_gift_card;
            case "layout/list_item_gift_card_featured_0":
                return com.rentelio.pocketflip.R.layout.list_item_gift_card_featured;
            case "layout/list_item_gift_card_featured_list_0":
                return com.rentelio.pocketflip.R.layout.list_item_gift_card_featured_list;
            case "layout/list_item_gift_card_list_0":
                return com.rentelio.pocketflip.R.layout.list_item_gift_card_list;
            case "layout/list_item_owned_reward_0":
                return com.rentelio.pocketflip.R.layout.list_item_owned_reward;
            case "layout/list_item_rewards_list_footer_0":
                return com.rentelio.pocketflip.R.layout.list_item_rewards_list_footer;
            case "layout/list_item_rewards_list_header_0":
                return com.rentelio.pocketflip.R.layout.list_item_rewards_list_header;
            case "layout/list_item_task_0":
                return com.rentelio.pocketflip.R.layout.list_item_task;
            case "layout/owned_rewards_list_header_0":
                return com.rentelio.pocketflip.R.layout.owned_rewards_list_header;
            case "layout/reward_details_header_0":
                return com.rentelio.pocketflip.R.layout.reward_details_header;
            case "layout/toolbar_0":
                return com.rentelio.pocketflip.R.layout.toolbar;
        }
        return 0;
    }

    /**
     * Reads the name at index id in sKeys, where the index equals the BR constant: 4 gives "item"
     * and 11 gives "task". The bounds check turns -1 or 12 into null instead of an
     * ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder, so the name array is built only when convertBrIdToString first touches it:
     * Java initializes a class's statics on first use, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the BR id. The entries must run in the same order as the
         * constants in BR, with no gaps. A new BR id must go at the index equal to its value, or
         * every later name shifts.
         */
        static String[] sKeys = new String[]{
            "_all",
            "authorized",
            "giftCard",
            "country",
            "item",
            "device",
            "viewModel",
            "badgeCount",
            "invite",
            "provider",
            "reservation",
            "task",
        };
    }
}
