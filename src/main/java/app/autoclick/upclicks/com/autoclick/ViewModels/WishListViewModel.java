/*
 * Manages the saved list of providers: fetching it into LiveData and adding or removing one
 * company by id. The add and remove methods are static and report back through a
 * WishListInteractor instead of LiveData, while getWishListRepo fills listMutableLiveData and
 * drives a Loading callback. All three use CCallback, whose onUnauthenticated hook is handled
 * apart from ordinary responses. Server errors are reduced to a message string and network
 * failures to the exception message.
 */
package app.autoclick.upclicks.com.autoclick.ViewModels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.WebServices.CCallback;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WishListViewModel extends ViewModel {
    /**
     * Public and shared by getMyWishList and getWishListRepo; each successful fetch replaces the
     * whole list.
     */
    public MutableLiveData<List<ProviderModel>> listMutableLiveData = new MutableLiveData<>();

    public LiveData<List<ProviderModel>> getMyWishList() {
        if (listMutableLiveData == null)
            listMutableLiveData = new MutableLiveData<>();
        return listMutableLiveData;
    }

    /**
     * Sends CompanyId as a decimal string in a map body, e.g. 42 becomes {"CompanyId": "42"}.
     * Being static, it keeps no ViewModel state, and the outcome goes only to the interactor.
     */
    public static void addToWishlistRepo(Context context, int CompanyId, WishListInteractor addionInterActor) {
        HashMap props = new HashMap();
        props.put("CompanyId", CompanyId + "");

        ServiceBuilder.getRouter(context).addToFav(props).enqueue(new CCallback<Result<String>>() {
            @Override
            public void onUnauthenticated(String message) {
                // Only the interactor is told; unlike getWishListRepo this path does not clear the
                // session, and the server message is dropped.
                addionInterActor.onUnauthenticated();
            }

            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response, boolean ignore) {
                if (response.isSuccessful()) {
                    // The success payload is the server's result string, passed on unchanged.
                    addionInterActor.onSucsess(response.body().getResult());

                } else {
                    try {
                        // A server error is turned into "message" plus an optional "\n details"
                        // line for onError. If the JSON cannot be parsed, onError gets the HTTP
                        // status text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        String det = (jObjError.getJSONObject("error").getString("details") != null &&
                                !jObjError.getJSONObject("error").getString("details").equals("null")) ? "\n " + jObjError.getJSONObject("error").getString("details") : "";
                        addionInterActor.onError(msg + det);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        addionInterActor.onError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                // Network or conversion failures end here; the exception message, which can be
                // null, goes to onError.
                addionInterActor.onError(t.getMessage());
            }
        });
    }

    /**
     * Mirror of addToWishlistRepo against removeFromFav, with the same map body, the same
     * interactor calls and the same error-message format.
     */
    public static void removeFromWishlistRepo(Context context, int CompanyId, WishListInteractor addionInterActor) {
        HashMap props = new HashMap();
        props.put("CompanyId", CompanyId + "");

        ServiceBuilder.getRouter(context).removeFromFav(props).enqueue(new CCallback<Result<String>>() {
            @Override
            public void onUnauthenticated(String message) {
                addionInterActor.onUnauthenticated();
            }

            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response, boolean ignore) {
                if (response.isSuccessful()) {
                    addionInterActor.onSucsess(response.body().getResult());

                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        String det = (jObjError.getJSONObject("error").getString("details") != null &&
                                !jObjError.getJSONObject("error").getString("details").equals("null")) ? "\n " + jObjError.getJSONObject("error").getString("details") : "";
                        addionInterActor.onError(msg + det);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        addionInterActor.onError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                addionInterActor.onError(t.getMessage());
            }
        });
    }

    /**
     * Calls progress(true) before the request and progress(false) on each outcome:
     * unauthenticated, response or failure. The fetched list is published only on success.
     */
    public void getWishListRepo(Context context, Loading loadingInterface) {
        loadingInterface.progress(true);

        ServiceBuilder.getRouter(context).getMyFav().enqueue(new CCallback<Result<List<ProviderModel>>>() {
            @Override
            public void onUnauthenticated(String message) {
                // An unauthenticated reply clears the stored session through AppUtils and stops
                // the progress indicator; the list is left as it was and no message is shown.
                AppUtils.clearSession(context);
                loadingInterface.progress(false);
            }

            @Override
            public void onResponse(Call<Result<List<ProviderModel>>> call, Response<Result<List<ProviderModel>>> response, boolean ignore) {
                loadingInterface.progress(false);

                if (response.isSuccessful()) {
                    // setValue, not postValue, so this relies on the callback running on the main
                    // thread.
                    listMutableLiveData.setValue(response.body().getResult());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        String det = (jObjError.getJSONObject("error").getString("details") != null &&
                                !jObjError.getJSONObject("error").getString("details").equals("null")) ? "\n " + jObjError.getJSONObject("error").getString("details") : "";
                        Toasty.error(context, msg + det, Toast.LENGTH_SHORT).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toasty.error(context, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<List<ProviderModel>>> call, Throwable t) {
                loadingInterface.progress(false);

                // The progress indicator is turned off before the toast, so a failure does not
                // leave it running.
                Toasty.error(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives true when a wish-list request starts and false when it ends, for showing or hiding
     * a progress indicator.
     */
    public interface Loading {
        void progress(boolean load);
    }

    /**
     * Outcome listener for add and remove: onSucsess carries the server's result string, onError a
     * message from the error body, the HTTP status text or the exception, and onUnauthenticated no
     * text.
     */
    public interface WishListInteractor {
        void onError(String message);

        void onSucsess(String message);

        void onUnauthenticated();
    }
}
