/*
 * Builds a list of eight question-and-answer pairs from string resources, filling format arguments
 * in some of them with the app name or a fixed support address. Entries are added in resource
 * order 1 to 8, so list position matches the resource number.
 */
package CalleLor;

import com.obvinex.fast.vpn.R;


import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class HelpItemsProvider {

    /**
     * Returns null rather than an empty list when no context is given, so callers must check for
     * null; otherwise a new list is built on every call.
     */
    public static List<FaqEntry> getItems(Context context){
        if(context == null) return null;
        Resources resources = context.getResources();
        // Read once and reused as the format argument for questions 2, 3, 4, 6 and 7 and answers
        // 2, 3, 4 and 6.
        String appName = resources.getString(R.string.app_name_str);
        List<FaqEntry> list = new ArrayList<>();
        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_1),
                        resources.getString(R.string.answer_id_1)
                )
        );

        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_2,appName),
                        resources.getString(R.string.answer_id_2,appName)
                )
        );

        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_3,appName),
                        resources.getString(R.string.answer_id_3,appName)
                )
        );

        // The fourth answer gets the app name as both its first and its second format argument.
        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_4,appName),
                        resources.getString(R.string.answer_id_4,appName,appName)
                )
        );

        // Answers 5 and 7 take the fixed support address as their format argument instead of the
        // app name.
        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_5),
                        resources.getString(R.string.answer_id_5,"help@support.example")
                )
        );

        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_6,appName),
                        resources.getString(R.string.answer_id_6,appName)
                )
        );

        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_7,appName),
                        resources.getString(R.string.answer_id_7,"help@support.example")
                )
        );

        list.add(
                new FaqEntry(
                        resources.getString(R.string.question_id_8),
                        resources.getString(R.string.answer_id_8)
                )
        );
        // Always holds exactly eight entries here, since every add above runs unconditionally.
        return list;

    }
}
