/*
 * Retrofit callback that copies the first entries of a server reply into shared preferences. The
 * kind chosen at construction sets which reply and which activity it expects. Kinds 0 and 1 cast
 * the target to Splash, keep the main text or version list on it, and save the key and text of the
 * first element. Any other kind casts the target to MainActivity and saves the name and money of
 * the first eleven top users. Every write goes through the activity's serverEditor, and apply runs
 * only when all puts in a case succeed.
 */
package app.support;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.evneno.challenge.MainActivity;
import com.evneno.challenge.MainText;
import com.evneno.challenge.Splash;
import com.evneno.challenge.TopUsers;
import com.evneno.challenge.Version;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind 0: main text, kind 1: version, otherwise: top users list
public final class ResponseHandler implements Callback {
    public final int kind;
    public final AppCompatActivity target;

    public ResponseHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Nothing is retried or stored, so earlier saved preferences stay as they were.
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // A null body, which Retrofit returns for a non-success status, is replaced by this empty
        // list. The get(0) that follows then throws inside the try, so nothing is applied.
        List defaultList = Collections.emptyList();
        switch (kind) {
            case 0:
                List list = (List) response.body();
                ((Splash) this.target).mainTexts = list == null ? defaultList : list;
                // An empty list makes get(0) throw, and a missing editor makes the first put
                // throw. The catch absorbs both, so apply is skipped.
                try {
                    SharedPreferences.Editor editor = ((Splash) this.target).serverEditor;
                    editor.putString("mainKey", ((MainText) ((Splash) this.target).mainTexts.get(0)).getKey());
                    editor.putString("mainText", ((MainText) ((Splash) this.target).mainTexts.get(0)).getText());
                    editor.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
            case 1:
                List list2 = (List) response.body();
                ((Splash) this.target).versions = list2 == null ? defaultList : list2;
                try {
                    SharedPreferences.Editor editor = ((Splash) this.target).serverEditor;
                    editor.putString("versionKey", ((Version) ((Splash) this.target).versions.get(0)).getKey());
                    editor.putString("versionText", ((Version) ((Splash) this.target).versions.get(0)).getText());
                    editor.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
            default:
                ((MainActivity) this.target).topUsers = (List) response.body();
                // Indexes 0 through 10 must all exist. With 5 users, ten puts succeed, get(5)
                // throws, apply is never reached, and those puts stay pending in the editor. Users
                // past index 10 are ignored. The first pair uses the keys topName and topMoney
                // with no suffix; the later pairs are suffixed 1 to 10.
                try {
                    ((MainActivity) this.target).serverEditor.putString("topName", ((TopUsers) ((MainActivity) this.target).topUsers.get(0)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney", ((TopUsers) ((MainActivity) this.target).topUsers.get(0)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName1", ((TopUsers) ((MainActivity) this.target).topUsers.get(1)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney1", ((TopUsers) ((MainActivity) this.target).topUsers.get(1)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName2", ((TopUsers) ((MainActivity) this.target).topUsers.get(2)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney2", ((TopUsers) ((MainActivity) this.target).topUsers.get(2)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName3", ((TopUsers) ((MainActivity) this.target).topUsers.get(3)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney3", ((TopUsers) ((MainActivity) this.target).topUsers.get(3)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName4", ((TopUsers) ((MainActivity) this.target).topUsers.get(4)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney4", ((TopUsers) ((MainActivity) this.target).topUsers.get(4)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName5", ((TopUsers) ((MainActivity) this.target).topUsers.get(5)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney5", ((TopUsers) ((MainActivity) this.target).topUsers.get(5)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName6", ((TopUsers) ((MainActivity) this.target).topUsers.get(6)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney6", ((TopUsers) ((MainActivity) this.target).topUsers.get(6)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName7", ((TopUsers) ((MainActivity) this.target).topUsers.get(7)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney7", ((TopUsers) ((MainActivity) this.target).topUsers.get(7)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName8", ((TopUsers) ((MainActivity) this.target).topUsers.get(8)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney8", ((TopUsers) ((MainActivity) this.target).topUsers.get(8)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName9", ((TopUsers) ((MainActivity) this.target).topUsers.get(9)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney9", ((TopUsers) ((MainActivity) this.target).topUsers.get(9)).getMoney());
                    ((MainActivity) this.target).serverEditor.putString("topName10", ((TopUsers) ((MainActivity) this.target).topUsers.get(10)).getName());
                    ((MainActivity) this.target).serverEditor.putString("topMoney10", ((TopUsers) ((MainActivity) this.target).topUsers.get(10)).getMoney());
                    ((MainActivity) this.target).serverEditor.apply();
                    break;
                } catch (Exception ex) {
                    break;
                }
        }
    }
}
