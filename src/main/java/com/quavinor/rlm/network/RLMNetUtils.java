/*
 * Bundles the mod's network helpers. An instance opens a JDBC MySQL connection to the user
 * database in its constructor and shares that one connection field across its methods: a UUID
 * lookup that scans the users table, cached for the last UUID asked about, and a key/value insert.
 * Because the lookup closes the shared connection when it finishes, the other database methods
 * reopen it before use. Static helpers probe a host with a timed socket, read a float version from
 * the configured update file, write and launch a PowerShell update script, and open a web address
 * in the desktop browser.
 */
package com.quavinor.rlm.network;

import com.quavinor.rlm.RLMConfig;
import com.quavinor.rlm.RealLifeMod;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RLMNetUtils
{

	// Connection to the user database
	private Connection connection = null;
	/**
	 * UUID of the last lookup in doesPlayerExistOnDB, paired with playerExistOnDB as a one-entry
	 * cache.
	 */
	private String checkedPlayerUuid = null;
	/**
	 * Answer for checkedPlayerUuid; starts false until a lookup has run.
	 */
	public boolean playerExistOnDB = false;
	
	public RLMNetUtils()
	{
		// If the driver is missing or the connect fails, connection stays null, and the database
		// methods then do nothing: doesUserExistOnDB returns false, getRLM_ID returns -1 and
		// sendDataToUserDatabase skips its insert.
		this.establishStandardDataBaseConnection();
	}
	
	//<editor-fold defaultstate="collapsed" desc="Internet Utilities">
	private void establishStandardDataBaseConnection()
	{
		String database_driver = "com.mysql.jdbc.Driver";
		try
		{
			// Closing first lets this method reopen after doesUserExistOnDB has closed the
			// connection, without holding two handles.
			if(connection!=null)
			{
				connection.close();
			}
			// Loading the MySQL driver class lets DriverManager resolve the jdbc:mysql URL built
			// on the next line.
			Class.forName(database_driver).newInstance();
			connection = DriverManager.getConnection("jdbc:mysql://" + RLMConfig.userDatabaseHost + "/moc_users", "<db_user>", "<db_password>");
		}
		catch (InstantiationException | IllegalAccessException | ClassNotFoundException e)
		{
			// Failures are only printed, so connection keeps its earlier value, which is null at
			// construction or the already closed object when reopening.
			e.printStackTrace();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	private void connectToDatabase(String db_name, String db_user, String db_password)
	{
		// The current connection is closed before it is replaced by one to the named database on
		// the same configured host.
		this.closeConnection();
		
		String database_driver = "com.mysql.jdbc.Driver";
		try
		{
			Class.forName(database_driver).newInstance();
			connection = DriverManager.getConnection("jdbc:mysql://" + RLMConfig.userDatabaseHost + "/"+db_name, db_user, db_password);
		}
		catch (InstantiationException | IllegalAccessException | ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	public void registerUserOnQuaviNor()
	{
		
	}

	private void closeConnection()
	{
		try
		{
			// The field stays non-null after close, which is how the isClosed check in
			// doesUserExistOnDB detects that a reopen is needed.
			if(connection!=null){connection.close();}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	public boolean doesUserExistOnDB(String uuid) throws Exception
	{
		// Stays false when connection is null or the query throws, because every exception is
		// caught below.
		boolean userExists=false;
		try {
			if (connection!=null){
				if(connection.isClosed()){this.establishStandardDataBaseConnection();}
				Statement stmnt = connection.createStatement();
				// Every row is read and compared in Java, and the loop keeps going after a match.
				ResultSet result = stmnt.executeQuery("SELECT * FROM rlm_users");
				while(result.next()){
					// Objects.equals is null-safe, so a null uuid matches rows whose uuid column
					// is null.
					if(Objects.equals(result.getString("uuid"), uuid)){
						userExists=true;
					}
				}
				if(stmnt!=null){stmnt.close();}
				if(connection!=null){connection.close();}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		RealLifeMod.log("The User exists in the database="+userExists);
		return userExists;
	}

	public void sendDataToUserDatabase(String key, String value)
	{
		if(connection!=null)
		{
			// The connection is reopened every time, because a previous lookup may have left it
			// closed.
			this.establishStandardDataBaseConnection();
			PreparedStatement stmnt = null;
			String sql_query = "INSERT INTO rlm_users "+"VALUES(?,?) where 'mc_name'=?";
			// The third parameter comes from the client-side Minecraft instance, so this method
			// only works where that client exists.
			String playerName = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
			try
			{
				stmnt = connection.prepareStatement(sql_query);
				stmnt.setString(1, key);
				stmnt.setString(2, value);
				stmnt.setString(3, playerName);
				stmnt.executeUpdate();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	//</editor-fold>

	private int getRLM_ID(String username) throws Exception
	{
		// Returned unchanged when there is no connection.
		int rlm_id=-1;
		if (connection!=null){
			String sql_query = "SELECT * FROM rlm_users WHERE 'mc_username'=?";
			PreparedStatement stmnt = connection.prepareStatement(sql_query);
			stmnt.setString(1, username);
			ResultSet rs = stmnt.executeQuery();
			rlm_id=rs.getRow();
		}
		return rlm_id;
	}

	public void sendMailTo(String mail, String mailAdressSender, String mailAdressReceiver, boolean receiveVerification)
	{

	}

	/**
	 * The try-with-resources block closes the socket. The connect waits at most 3000 ms, an
	 * unknown host yields false, and other IOExceptions, such as a refused connection or a
	 * timeout, go to the caller.
	 */
	public static boolean isHostAvailable(String hostName, int port) throws IOException
	{
		try {
			try (Socket socket = new Socket())
			{
				InetSocketAddress socketAddress = new InetSocketAddress(hostName, port);
				socket.connect(socketAddress, 3000);

				return true;
			}
		} catch (UnknownHostException unknownHost) {
			return false;
		}
	}

	public static String doVersionCheck()
	{
		// Defaults to true, so a failed fetch or parse reports the installed version as the
		// latest.
		boolean latestRelease=true;
		// This parse lies outside the try, so RealLifeMod.VERSION must be a float string.
		float buildNumber=Float.valueOf(RealLifeMod.VERSION);

		URL versionFile = null;
		try
		{
			versionFile = new URL(RLMConfig.updateFileAddress);
			BufferedReader in = new BufferedReader(
					new InputStreamReader(versionFile.openStream()));
			buildNumber= Float.valueOf(in.readLine());
			// An equal or greater installed version counts as latest. For example, installed 1.2
			// against a file line of 1.3 gives 1.2 < 1.3, so the method returns the new-version
			// message.
			latestRelease = ! (Float.valueOf(RealLifeMod.VERSION) < buildNumber);
			in.close();
		} catch (IOException | NumberFormatException | NullPointerException e)
		{
			e.printStackTrace();
		}

		if(latestRelease)
		{
			return "You have installed the latest version of the Real Life Mod. \n If online - you will get notified ingame or via E-Mail as soon as a new version is released.";
		}else{
			return "A new version of the Real Life Mod is now available at https://modhub.example/download/rlm .";
		}
	}
	public static float getLatestModVersion()
	{
		// Returned as 0 on any failure. For example, an empty file makes readLine return null,
		// Float.valueOf(null) throws a NullPointerException, and that exception is caught.
		float latestRelease=0;
		URL versionFile = null;
		try
		{
			versionFile = new URL(RLMConfig.updateFileAddress);
			BufferedReader in = new BufferedReader(
					new InputStreamReader(versionFile.openStream()));
			latestRelease= Float.valueOf(in.readLine());
			in.close();
		} catch (IOException | NumberFormatException | NullPointerException e)
		{
			e.printStackTrace();
		}
		return latestRelease;
	}
	/**
	 * Returns "Success" for every input.
	 */
	public static String doLogin(String mailAdress,String password)
	{
		return "Success";
	}

	public static String doRegister(String eMail, String password)
	{
		return "Success";
	}

	@SideOnly(Side.CLIENT)
	public static void downloadUpdate()
	{
		try
		{
			String[] commandList;
			// The script has three lines: request the latest-file address without following
			// redirects, then transfer the file from the redirect's Location header into the mods
			// folder under a name that carries the latest version.
			File modUpdateScript = File.createTempFile("update_mod",".ps1");
			BufferedWriter w = new BufferedWriter(new FileWriter(modUpdateScript));
			w.write("$Uri = 'https://minecraft.curseforge.com/projects/real-life-mod/files/latest'");
			w.newLine();
			w.write("$Results = Invoke-WebRequest -Method Get -Uri $Uri -MaximumRedirection 0 -ErrorAction SilentlyContinue");
			w.newLine();
			// Each getLatestModVersion call fetches the update file again, and this method calls
			// it twice.
			w.write("Start-BitsTransfer -Source $Results.Headers.Location -Destination C:\\\\Users\\ExampleUser\\AppData\\Roaming\\.minecraft\\mods\\Real_Life_Mod_"+getLatestModVersion()+".jar");
			w.flush();
			w.close();
			commandList = new String[]{"Powershell.exe", "-executionpolicy", "remotesigned", "-File", modUpdateScript.getAbsolutePath()};
			try
			{
				RealLifeMod.log("Launching update mechanizm for Minecraft Real Life Mod. New Version: "+getLatestModVersion());
				// The process is not waited on, so the log line after it reports only whether the
				// process is still running.
				Process process = Runtime.getRuntime().exec(commandList);
				RealLifeMod.log("New version has been saved to mod directory = " + process.isAlive() + process.getErrorStream());
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			// Deletion is deferred to JVM exit so the script file still exists while PowerShell
			// reads it.
			modUpdateScript.deleteOnExit();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Returns a status string for display instead of throwing.
	 */
	public static String openLinkInBrowser(String webAddress)
	{
		if (Desktop.isDesktopSupported())
		{
			try
			{
				Desktop.getDesktop().browse(new URI(webAddress));
				return "Succesfully connected";
			}
			catch (Exception e)
			{
				return e.getStackTrace().toString();
			}
		}else
			{
				return "Connection to ModHub-Website could not be established";
			}
	}

	public boolean doesPlayerExistOnDB(String uuid)
	{
		// uuid must be non-null. A repeat call with the same uuid returns the stored answer
		// without querying, and a new uuid replaces the cache.
		if(!uuid.equals(checkedPlayerUuid))
		{
			try
			{
				// The uuid is recorded before the query, so a lookup that failed is still cached
				// for later calls with that uuid.
				checkedPlayerUuid = uuid;
				playerExistOnDB = doesUserExistOnDB(uuid);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return this.playerExistOnDB;
	}


	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		// Closes the connection when the object is collected, but the JVM gives no timing
		// guarantee for finalize.
		closeConnection();
	}
}
