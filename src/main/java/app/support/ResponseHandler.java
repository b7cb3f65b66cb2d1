package app.support;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.evneno.challenge.MainActivity;
import com.evneno.challenge.MainText;
import com.evneno.challenge.Splash;
import com.evneno.challenge.TopUsers;
import com.evneno.challenge.Version;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind 0: main text, kind 1: version, otherwise: top users list
public final class ResponseHandler implements Callback {
    /**
     * Kinds 0 and 1 cast target to Splash and the other kinds cast it to MainActivity, so a
     * mismatched target throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ResponseHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Kinds 0 and 1 only check the arguments. Nothing is retried or stored, so earlier saved
        // preferences stay as they were.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                break;
            default:
                break;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Kinds 0 and 1 store this value when the body is null.
        List defaultList = CollectionsKt.emptyList();
        int kind = this.kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                List list = (List) response.body();
                ((Splash) this.target).pendingItems = list == null ? defaultList : list;
                // An empty list makes get(0) throw. The missing-editor path throws
                // NullPointerException. The catch absorbs both, so apply is skipped.
                try {
                    SharedPreferences.Editor editor = ((Splash) this.target).serverEditor;
                    if (editor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    // Only the first item is used. Both strings are staged first and written by
                    // one apply, so a throw between the puts persists neither.
                    editor.putString("mainKey", ((MainText) ((Splash) this.target).pendingItems.get(0)).getKey());
                    SharedPreferences.Editor editor2 = ((Splash) this.target).serverEditor;
                    if (editor2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    editor2.putString("mainText", ((MainText) ((Splash) this.target).pendingItems.get(0)).getText());
                    SharedPreferences.Editor editor3 = ((Splash) this.target).serverEditor;
                    if (editor3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    // apply writes asynchronously and does not report failure.
                    editor3.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
            // Same pattern as kind 0, for the version key and text.
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                List list2 = (List) response.body();
                ((Splash) this.target).loadedItems = list2 == null ? defaultList : list2;
                try {
                    SharedPreferences.Editor editor4 = ((Splash) this.target).serverEditor;
                    if (editor4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    editor4.putString("versionKey", ((Version) ((Splash) this.target).loadedItems.get(0)).getKey());
                    SharedPreferences.Editor editor5 = ((Splash) this.target).serverEditor;
                    if (editor5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    editor5.putString("versionText", ((Version) ((Splash) this.target).loadedItems.get(0)).getText());
                    SharedPreferences.Editor editor6 = ((Splash) this.target).serverEditor;
                    if (editor6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorServer");
                        throw null;
                    }
                    editor6.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
            // This branch has no null fallback. A null body is stored as null, and the first get
            // then throws inside the try.
            default:
                ((MainActivity) this.target).waterList = (List) response.body();
                // Needs at least 11 entries, indices 0 to 10. Index 0 uses unsuffixed keys and
                // index n uses topNameN and topMoneyN. For example, a 5-item list stages topName
                // to topName4, then get(5) throws before apply.
                try {
                    ((MainActivity) this.target).serverEditor.putString("topName", ((TopUsers) ((MainActivity) this.target).waterList.get(0)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney", ((TopUsers) ((MainActivity) this.target).waterList.get(0)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName1", ((TopUsers) ((MainActivity) this.target).waterList.get(1)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney1", ((TopUsers) ((MainActivity) this.target).waterList.get(1)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName2", ((TopUsers) ((MainActivity) this.target).waterList.get(2)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney2", ((TopUsers) ((MainActivity) this.target).waterList.get(2)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName3", ((TopUsers) ((MainActivity) this.target).waterList.get(3)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney3", ((TopUsers) ((MainActivity) this.target).waterList.get(3)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName4", ((TopUsers) ((MainActivity) this.target).waterList.get(4)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney4", ((TopUsers) ((MainActivity) this.target).waterList.get(4)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName5", ((TopUsers) ((MainActivity) this.target).waterList.get(5)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney5", ((TopUsers) ((MainActivity) this.target).waterList.get(5)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName6", ((TopUsers) ((MainActivity) this.target).waterList.get(6)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney6", ((TopUsers) ((MainActivity) this.target).waterList.get(6)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName7", ((TopUsers) ((MainActivity) this.target).waterList.get(7)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney7", ((TopUsers) ((MainActivity) this.target).waterList.get(7)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName8", ((TopUsers) ((MainActivity) this.target).waterList.get(8)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney8", ((TopUsers) ((MainActivity) this.target).waterList.get(8)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName9", ((TopUsers) ((MainActivity) this.target).waterList.get(9)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney9", ((TopUsers) ((MainActivity) this.target).waterList.get(9)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName10", ((TopUsers) ((MainActivity) this.target).waterList.get(10)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney10", ((TopUsers) ((MainActivity) this.target).waterList.get(10)).getMoney());
                    ((MainActivity) this.target).serverEditor.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
        }
    }
}
