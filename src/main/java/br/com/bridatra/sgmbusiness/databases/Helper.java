/*
 * Shared contract giving access to a database's greenDAO master and session.
 */
package br.com.bridatra.sgmbusiness.databases;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;

public interface Helper {

	public AbstractDaoMaster getDaoMaster();
	public AbstractDaoSession getDaoSession();

}
