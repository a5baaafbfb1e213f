/*
 * Lazily created singleton that holds the active IUser, either the plugin fetched by loadUser or a
 * DefaultUser, and forwards real-name certification to it.
 */
package com.zeus.user.login.fallback;

import com.zeus.core.plugin.PluginManager;
import com.zeus.user.api.IUser;
import com.zeus.user.api.OnRealNameCertificationListener;

public class UserManager {
	
	private static UserManager instance;
	
	private IUser user;
	
	private UserManager() {
		
	}
	
	public static UserManager getInstance() {
		if(instance == null) {
			synchronized (UserManager.class) {
				if(instance == null) {
					instance = new UserManager();
				}
			}
		}
		return instance;
	}

	public void loadUser() {
		user = (IUser) PluginManager.getInstance().getPlugin(1);
		if(user == null) {
			user = new DefaultUser();
		}
	}

	/**
	 * Silently ignored until loadUser has run, since user stays null before then.
	 */
	public void realNameCertification(OnRealNameCertificationListener listener) {
		if(user != null) {
			user.realNameCertification(listener);
		}
	}
}
