/*
 * A request first makes sure the billing client is connected. It then looks up the SKU's product
 * details and starts the Play purchase flow on the UI thread. Play returns the result to
 * onPurchasesUpdated, which consumes each completed purchase. Every outcome, including failures at
 * any of these steps, is turned into a small code by m_codeOf and ends in p_finish, where delivery
 * and the scene listener run on the game view's thread.
 */
package com.valritor.escapes;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Buys consumables through Play Billing and reports each result to the active scene as a
 * c_IPurchaseListener. Codes: 0 bought, 1 payment pending (nothing shown), 2 cancelled by the user,
 * 3 billing or product unavailable, 4 any other error.
 */
class c_PurchaseManager implements PurchasesUpdatedListener{
	BillingClient m_client=null;
	public final c_PurchaseManager m_PurchaseManager_new(){
		// The manager is its own purchases listener. With pending purchases enabled, a purchase
		// awaiting payment arrives in a non-PURCHASED state.
		m_client=BillingClient.newBuilder(BBAndroidGame.AndroidGame().GetActivity()).setListener(this).enablePendingPurchases().build();
		return this;
	}
	public final void p_sendPurchaseRequest(final String t_sku){
		// A ready client is reused; otherwise the purchase waits for a new connection.
		if(m_client.isReady()){
			p_launch(t_sku);
			return;
		}
		m_client.startConnection(new BillingClientStateListener(){
			public void onBillingSetupFinished(BillingResult t_r){
				if(t_r.getResponseCode()==BillingResponseCode.OK){
					p_launch(t_sku);
				}else{
					p_finish(m_codeOf(t_r.getResponseCode()),null);
				}
			}
			// Nothing is done here, so a later request finds the client not ready and connects
			// again.
			public void onBillingServiceDisconnected(){
			}
		});
	}
	public final void p_launch(String t_sku){
		QueryProductDetailsParams.Product t_p=QueryProductDetailsParams.Product.newBuilder().setProductId(t_sku).setProductType(BillingClient.ProductType.INAPP).build();
		m_client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(t_p)).build(),new ProductDetailsResponseListener(){
			public void onProductDetailsResponse(BillingResult t_r,final List<ProductDetails> t_list){
				// An OK answer with no products is treated as ITEM_UNAVAILABLE, so an unknown SKU
				// reports code 3.
				int t_code=t_r.getResponseCode()==BillingResponseCode.OK && t_list.isEmpty() ? BillingResponseCode.ITEM_UNAVAILABLE : t_r.getResponseCode();
				if(t_code!=BillingResponseCode.OK){
					p_finish(m_codeOf(t_code),null);
					return;
				}
				// The flow must start on the UI thread; this answer may come on another.
				BBAndroidGame.AndroidGame().GetGameView().post(new Runnable(){
					public void run(){
						BillingFlowParams.ProductDetailsParams t_pp=BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(t_list.get(0)).build();
						// Only a failure to open the flow is reported here; the buyer's choice
						// arrives later through onPurchasesUpdated.
						int t_code=m_client.launchBillingFlow(BBAndroidGame.AndroidGame().GetActivity(),BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(t_pp)).build()).getResponseCode();
						if(t_code!=BillingResponseCode.OK){
							p_finish(m_codeOf(t_code),null);
						}
					}
				});
			}
		});
	}
	@Override
	public void onPurchasesUpdated(BillingResult t_r,List<Purchase> t_purchases){
		// A non-OK result is mapped and reported without a product, so a user cancel gives code 2.
		if(t_r.getResponseCode()!=BillingResponseCode.OK || t_purchases==null){
			p_finish(m_codeOf(t_r.getResponseCode()),null);
			return;
		}
		for(Purchase t_purchase : t_purchases){
			final c_Product t_product=new c_Product().m_Product_new(t_purchase.getProducts().get(0));
			// A pending purchase reports code 1 and is neither consumed nor delivered.
			if(t_purchase.getPurchaseState()!=Purchase.PurchaseState.PURCHASED){
				p_finish(1,t_product);
				continue;
			}
			// Coins and tokens are consumables: they are given once Play has consumed the purchase.
			m_client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(t_purchase.getPurchaseToken()).build(),new ConsumeResponseListener(){
				public void onConsumeResponse(BillingResult t_cr,String t_token){
					// The consume result decides the code, so a failed consume reports an error
					// code with the product and delivers nothing.
					p_finish(m_codeOf(t_cr.getResponseCode()),t_product);
				}
			});
		}
	}
	/**
	 * For example, USER_CANCELED gives 2, ITEM_UNAVAILABLE gives 3, and SERVICE_DISCONNECTED falls
	 * through to 4.
	 */
	public static int m_codeOf(int t_billingCode){
		if(t_billingCode==BillingResponseCode.OK){
			return 0;
		}
		if(t_billingCode==BillingResponseCode.USER_CANCELED){
			return 2;
		}
		if(t_billingCode==BillingResponseCode.BILLING_UNAVAILABLE || t_billingCode==BillingResponseCode.ITEM_UNAVAILABLE){
			return 3;
		}
		return 4;
	}
	/**
	 * Reports on the game's thread; code 0 (paid and consumed) first adds the product's amount.
	 */
	public final void p_finish(final int t_code,final c_Product t_product){
		// Billing callbacks can arrive on other threads; posting to the game view serialises
		// balance changes and scene callbacks there.
		BBAndroidGame.AndroidGame().GetGameView().post(new Runnable(){
			public void run(){
				if(t_code==0){
					t_product.p_deliver();
				}
				// The scene is read when the runnable runs. If it is not a purchase listener the
				// report is dropped, though a code-0 delivery has already been made.
				c_IPurchaseListener t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(t_code,t_product,0,"");
				}
			}
		});
	}
}
