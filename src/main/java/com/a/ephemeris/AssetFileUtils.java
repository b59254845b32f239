package com.a.ephemeris;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers that copy app assets into the files directory and read them back as text.
 */
public class AssetFileUtils
{

   
    /**
     * Copies the asset files whose names match a regular expression into the "ephe" folder of the app files directory.
     * 
     * @param ctx context whose assets and files directory are used
     * @param regEx pattern the asset file names must match
     * @param overwrite whether files that already exist are copied again
     */
    public static void copyAssetsMatching(Context ctx, String regEx, boolean overwrite) 
    {
        AssetManager assetManager = ctx.getAssets();
        String[] files = null;
        try 
        {
            // Only top-level asset names are listed, so assets inside subfolders are never
            // considered.
            files = assetManager.list("");
        } 
        catch (IOException e) 
        {
            Log.e("FileUtils", "Failed to get asset file list.", e);
        }
        
        String ephePath = ctx.getFilesDir() + File.separator + "/ephe";
        File f = new File(ephePath);
        // mkdirs creates the "ephe" folder and any missing parents, and leaves an existing folder
        // as it is.
        f.mkdirs();
        // The trailing separator lets file names be appended by plain concatenation in the
        // existence check below.
        ephePath += File.separator;
        
        for(String filename : files) 
        {
            // String.matches must match the whole name, not part of it. An existing file is copied
            // again only when overwrite is set.
            if (filename.matches(regEx) && (!new File(ephePath + filename).exists() || overwrite))
            {
                try 
                {
                    InputStream in = assetManager.open(filename);
                    File outFile = new File(ephePath, filename);
                    OutputStream out = new FileOutputStream(outFile);
                    copyStream(in, out);
                    in.close();
                    out.flush();
                    out.close();
                } 
                catch (IOException e) 
                {
                    // A failure on one file is logged and the loop goes on with the next name.
                    Log.e("FileUtils", "Failed to copy asset file: " + filename, e);
                }               
            }
        }
    }
    
    /**
     * Copies everything left in the input stream to the output stream.
     * 
     * @param in source stream
     * @param out target stream
     * @throws java.io.IOException
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException 
    {
        byte[] buffer = new byte[1024];
        int read;
        // Only the count actually read is written, so a short final chunk carries no bytes left
        // over from the previous one.
        while((read = in.read(buffer)) != -1)
        {
          out.write(buffer, 0, read);
        }
    }
    
    /**
     * Copies a file through file channels.
     * 
     * @param originalFile source file
     * @param destFile target file
     * @return true when the source exists and was copied
     */
    public static boolean copyFile(File originalFile, File destFile)
    {
        boolean copied = false;
        // A missing source returns false without creating or touching the destination.
        if (originalFile.exists())
        {
            try 
            {
                FileInputStream fis = new FileInputStream(originalFile);
                FileOutputStream fos = new FileOutputStream(destFile);
                // The whole source, from position 0 up to its current size, goes into the
                // destination, which FileOutputStream has already truncated.
                fos.getChannel().transferFrom(fis.getChannel(), 0, fis.getChannel().size());
                fis.close();
                fos.close();
                copied = true;
            } 
            catch (IOException e) 
            {
                Log.e("FileUtils", "Failed to copy database: " + originalFile.getAbsolutePath(), e);
            }
        }
        return copied;
    }
    
    /**
     * Reads an asset file and splits it into lines.
     * 
     * @param context context whose assets are read
     * @param filePath path of the asset
     * @return the lines of the asset
     */
    public static String[] readAssetLines(Context context, String filePath) 
    {
        byte[] buffer = null;
        try 
        {
            InputStream is = context.getAssets().open(filePath);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(is.available());
            copyStream(is, bytes);
            buffer = bytes.toByteArray();
            is.close();
        } 
        catch (IOException ex) 
        {
            Log.e("FileUtils", "Failed to read file: " + filePath, ex);
            return new String[0];
        }
        // The bytes are decoded with the platform default charset.
        String text = new String(buffer);
        // Splitting on "\n" leaves a "\r" at each line end for CRLF text, and split drops trailing
        // empty lines.
        return text.split("\n");
    }
}
