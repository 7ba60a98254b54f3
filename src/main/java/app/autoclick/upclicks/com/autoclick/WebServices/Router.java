/*
 * Declares the HTTP endpoints as a Retrofit service interface, and Retrofit generates its
 * implementation. Each method returns a Call that posts to a relative path, which is resolved
 * against the base URL of the Retrofit instance that created it. Every endpoint uses POST,
 * read-only lookups included. Every response payload is wrapped in Result, with the payload type
 * as its parameter. A Call is sent with execute or enqueue and runs only once, so a retry needs
 * clone.
 */
package app.autoclick.upclicks.com.autoclick.WebServices;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.AccountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CancelOrderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ChangePasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CheckOutRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ExternalLoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ForgetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderDetailsRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProviderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProvidersOnMapRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.RegisterDeviceRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ResetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ServicesRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.UseDiscountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VoucherUseResult;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VouchersRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.AboutAppModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CouponResult;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Emirate;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Offer;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetails;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;
import app.autoclick.upclicks.com.autoclick.Models.Responses.VoucherResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface Router {
    /**
     * A parameter typed Object accepts any value the configured converter can serialize, so the
     * shape of that body is not checked at compile time.
     */
    @POST("services/app/emirate/GetActiveEmirates")
    Call<Result<List<Emirate>>> getEmirates(@Body Object request);

    @POST("services/app/order/GetCompanyReviews")
    Call<Result<List<Comment>>> getCompanyReviews(@Body Object request);

    /**
     * Cancelling does not have its own path; it shares the order status-update endpoint.
     */
    @POST("services/app/order/UpdateStatus")
    Call<Result<String>> cancelOrder(@Body CancelOrderRequest request);

    @POST("services/app/order/AddReview")
    @Multipart
    Call<Result<String>> addReview(@PartMap Map<String, RequestBody> params, @Part() MultipartBody.Part image);

    @POST("services/app/Category/GetTree")
    Call<Result<List<CategoriesResponse>>> getServices(@Body ServicesRequest request);

    /**
     * No argument identifies the member, so any identification must come from outside the method
     * parameters. The same holds for the other parameterless calls below.
     */
    @POST("services/app/member/GetProfile")
    Call<Result<Profile>> getProfile();

    /**
     * Profile doubles as the request body, so every Profile field the converter serializes is
     * sent.
     */
    @POST("services/app/member/UpdateProfile")
    Call<Result<String>> updateProfile(@Body Profile profile);

    @POST("services/app/CompanyService/GetOffers")
    Call<Result<List<Offer>>> getOffers(@Body Object request);

    /**
     * These account/ paths sit outside the services/app prefix that most other endpoints share.
     */
    @POST("account/ChangePassword")
    Call<Result<String>> changePassword(@Body ChangePasswordRequest request);

    @POST("services/app/MemberWishlist/GetMyWishlist")
    Call<Result<List<ProviderModel>>> getMyFav();

    @POST("services/app/MemberWishlist/Add")
    Call<Result<String>> addToFav(@Body Object request);

    @POST("services/app/MemberWishlist/Remove")
    Call<Result<String>> removeFromFav(@Body Object request);

    @POST("services/app/member/GetMyPoints")
    Call<Result<String>> getMyPoints();

    /**
     * Coupon use and voucher use take the same UseDiscountRequest body but return different result
     * types.
     */
    @POST("services/app/Coupon/Use")
    Call<Result<CouponResult>> useCoupon(@Body UseDiscountRequest request);

    @POST("services/app/Voucher/GetAllByMemberId")
    Call<Result<VoucherResult>> getVouchers(@Body VouchersRequest request);

    @POST("services/app/Voucher/Use")
    Call<Result<VoucherUseResult>> useVoucher(@Body UseDiscountRequest request);

    @POST("services/app/setting/GetContactUsForApp")
    Call<Result<AboutAppModel>> getAboutInfo();

    @POST("services/app/order/getMyOrders")
    Call<Result<List<Order>>> getOrders();

    @POST("services/app/order/GetOrderDetails")
    Call<Result<OrderDetails>> getOrderDetails(@Body OrderDetailsRequest request);

    /**
     * Checkout yields only a String payload, the same type that MakeOrderView.onOrderAssigned
     * receives.
     */
    @POST("services/app/order/Checkout")
    Call<Result<String>> makeOrder(@Body CheckOutRequest request);

    /**
     * Login, external login and signup each return a String payload, which matches the token
     * parameters of LoginView.onLoginSucsess and RegisterationView.onRegisterNewAccount.
     */
    @POST("account/Authenticate")
    Call<Result<String>> login(@Body LoginRequest request);

    @POST("account/ExternalLogin")
    Call<Result<String>> ExtrnalLogin(@Body ExternalLoginRequest request);

    @POST("account/Signup")
    Call<Result<String>> signUp(@Body AccountRequest request);

    /**
     * The Boolean payload matches RigesterDeviceCallback.onDeviceRegisterSucsess, whose boxed
     * Boolean parameter can also carry null.
     */
    @POST("services/app/RegisteredDevice/Check")
    Call<Result<Boolean>> registerDevice(@Body RegisterDeviceRequest request);

    @POST("services/app/Company/GetAll")
    Call<Result<List<ProviderModel>>> getProvidersList(@Body ProviderRequest request);

    /**
     * Like the full company list, the map lookup returns a list of ProviderModel, the element type
     * that both ProvidersView and MapProvidersView receive.
     */
    @POST("services/app/CompanyDriverCategory/GetAsMap")
    Call<Result<List<ProviderModel>>> getMapProviders(@Body ProvidersOnMapRequest request);

    @POST("services/app/Company/Get")
    Call<Result<ProviderModel>> getProviderDetails(@Body Object request);

    @POST("account/ForgetPassword")
    Call<Result<String>> forgetPassword(@Body ForgetPasswordRequest request);

    @POST("account/ResetPassword")
    Call<Result<String>> resetPasswordResponse(@Body ResetPasswordRequest request);
}
