/*
 * Describes a native engine resource as a directory plus a binary name and, optionally, a
 * language-model name. Given only a core type, the constructor looks for a directory named by the
 * type string under the AIConfig resource directory. If that directory is missing, it unpacks the
 * matching zip into it and deletes the zip. It then reads conf.xml there: the first bin element
 * sets resName and the first lm element sets lmResName, each paired with the directory's absolute
 * path. The other constructors take the directory and name directly. isExist() always reports
 * false, and setSize and setUrl ignore their arguments, so url and size come only from the
 * five-argument constructor.
 */
package com.lanvatia.cube;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.FileResource;
import com.lanvatia.cube.util.FileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * 计算资源
 */
public final class NativeResource extends FileResource
{
    private static final String TAG = "NativeResource";

    private CoreType coreType;

    private String lmResName;// 语言模型资源名称

    private String lmResDir;// 语言模型资源路径

    /**
     * getter,语言模型资源名称
     * @return lmResName
     */
    public String getLmResName()
    {
        return lmResName;
    }

    /**
     * setter,语言模型资源名称
     * @param lmResName
     */
    public void setLmResName(String lmResName)
    {
        this.lmResName = lmResName;
    }

    /**
     * getter,语言模型资源路径
     * @return lmResDir
     */
    public String getLmResDir()
    {
        return lmResDir;
    }

    /**
     * setter,语言模型资源路径
     * @param lmResDir
     */
    public void setLmResDir(String lmResDir)
    {
        this.lmResDir = lmResDir;
    }

    private String url;

    private AIConfig getConfig()
    {
        return AIConfig.getInstance();
    }

    /**
     * getter，资源下载地址
     * @return url
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * 资源是否存在，始终返回false
     *
     * @return boolean
     */
    @Override
    public boolean isExist()
    {
        return false;
    }

    /**
     * 删除，始终返回0
     *
     * @return int
     */
    @Override
    public int delete()
    {
        return 0;
    }

    /**
     * setter
     * @param coreType
     */
    public void setCoreType(CoreType coreType)
    {
        this.coreType = coreType;
    }

    /**
     * getter
     * @return
     */
    public CoreType getCoreType()
    {
        return coreType;
    }

    /**
     * setter，不做任何操作
     * @param size
     */
    @Override
    public void  setSize(long size){
    }

    /**
     * setter for url，不做任何操作
     * @param url url
     */
    public void  setUrl(String url){
    }
    /**
     * 构造函数
     *
     * @param coreType 引擎类型
     * @param resDir   路径
     * @param resName  名称
     */
    public NativeResource(CoreType coreType, String resDir, String resName)
    {
        super(resDir, resName);
        this.setCoreType(coreType);
    }

    /**
     * 构造函数
     *
     * @param coreType 引擎类型
     * @param resDir   地址
     * @param resName  名称
     * @param url      地址
     * @param size     大小
     */
    public NativeResource(CoreType coreType, String resDir, String resName, String url, long size)
    {
        super(resDir, resName);
        this.setCoreType(coreType);
        this.url = url;
        // Assigns the inherited size field directly, because the overridden setSize does nothing.
        this.size = size;
    }

    /**
     * 构造函数
     *
     * @param coreType 引擎类型
     */
    public NativeResource(CoreType coreType)
    {
        // A null core type leaves the resource with no type, directory or name set. An unset or
        // empty resource directory below has the same effect, except that the type is kept.
        if (coreType == null)
        {
            return;
        }

        setCoreType(coreType);

        String configResDir = getConfig().getResDirectory();
        if (configResDir == null || "".equals(configResDir))
        {
            return;
        }

        String core = coreType.getType();
        // Example: for type string t and resource directory R, the resource directory is R/t and
        // the archive looked for is R/t.zip.
        File file = new File(configResDir, core);// zipped dir for every core type
        if (file == null || !file.exists())
        {
            String zipName = String.format("%s.zip", new Object[]{core});
            File zipFile = new File(configResDir, zipName);
            // With neither the directory nor the archive present, the constructor returns with no
            // directory or name set.
            if (!zipFile.exists())
            {
                return;
            }

            try
            {
                // The archive is removed only after unzip returns without throwing. An IOException
                // leaves it in place and is only printed.
                InputStream is = new FileInputStream(zipFile);

                // create dir for every core type
                File dir = new File(configResDir, core);

                // unzip the file to core directory
                FileHelper.unzip(is, dir);

                // delete origin zip file
                zipFile.delete();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }
        // exists() is checked again on disk, so a directory created by the unzip above passes.
        // Anything else, including a plain file with that name, ends here.
        if (!file.exists() || !file.isDirectory())
        {
            return;
        }

        File resFile = new File(file, "conf.xml");
        try
        {
            // A missing conf.xml or a parse error is caught and printed, leaving the names unset.
            InputStream inputStream = new FileInputStream(resFile);
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(inputStream);
            NodeList nodeList = document.getElementsByTagName("bin");
            if (nodeList != null && nodeList.getLength() > 0)
            {
                // Only the first bin element counts. Example: <bin>b</bin> in R/t/conf.xml gives
                // resDir as the absolute path of R/t and resName b.
                String resultName = nodeList.item(0).getTextContent();
                String resultDir = file.getAbsolutePath();
                setResDir(resultDir);
                setResName(resultName);
            }
            nodeList = document.getElementsByTagName("lm");
            if (nodeList != null && nodeList.getLength() > 0)
            {
                // lm is read the same way into the language-model name and directory. If it is
                // absent, both stay null.
                String resultName = nodeList.item(0).getTextContent();
                String resultDir = file.getAbsolutePath();
                setLmResDir(resultDir);
                setLmResName(resultName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 不允许复制类实例<br>
     * 始终抛出CloneNotSupportedException异常，不允许复制类实例
     *
     * @return 类实例的副本
     * @throws CloneNotSupportedException 不支持克隆异常
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException
    {
        throw (new CloneNotSupportedException());
    }

    /**
     * 资源唯一名 <br>
     * {@inheritDoc}
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Shows only the directory and binary name; the language-model fields and core type are
        // left out.
        return "resDir:" + this.resDir + "  name:" + this.resName;
    }
}
