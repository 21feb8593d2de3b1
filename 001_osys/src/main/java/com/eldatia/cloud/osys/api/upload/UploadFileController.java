/*
 * Uploads client data to storage through QiNiuUploadService and returns the resulting URL or URLs
 * in a Result with code 0. There are three routes: a single file, a raw string written as JSON
 * content, and a batch of files sent under the part name "file". Every upload first calls
 * initToken, or initToken(path) when overwriting, and then uploads through the object it returns.
 * Read or upload failures are logged and rethrown as BusinessException, so the client never gets a
 * partial success result.
 */
package com.eldatia.cloud.osys.api.upload;

import com.eldatia.cloud.common.core.service.QiNiuUploadService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.osys.controller.OSysBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @desc: 上传文件接口相关接口
 */
@Api(value = "文件上传接口", tags = "上传文件接口")
@RestController
@RequestMapping(value = "/apis/upload", method = RequestMethod.POST)
public class UploadFileController extends OSysBaseController {

    /**
     * Key prefix passed to every new-key upload; the same-path overwrite in uploadStrContent does
     * not use it.
     */
    private final static String prefix = "zos";
    @Autowired
    private QiNiuUploadService qiNiuUploadService;

    @ApiOperation(value = "上传文件", notes = "上传文件")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/file", method = RequestMethod.POST)
    public Result uploadFile(@RequestParam("file") MultipartFile file) {
        String url = null;
        try {
            // getBytes reads the whole file into memory; its IOException is the only checked
            // failure handled here.
            url = qiNiuUploadService.initToken().upload(file.getBytes(), prefix, file.getOriginalFilename());
        } catch (IOException e) {
            logger.error("上传文件获取字节码失败",e);
            throw new BusinessException("上传文件失败,请重试！");
        }
        logger.info("上传文件名 = {},链接 = {} ", file.getOriginalFilename(), url);
        // Code 0 marks success, and the uploaded URL is the result payload.
        return new Result(0, "上传成功").setResult(url);
    }

    @ApiOperation(value = "上传字符串", notes = "上传字符串")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/strJson", method = RequestMethod.POST)
    public Result uploadStrContent(String strJson, String path) {
        String url = null;
        try {
            if (StringUtils.isBlank(path)) {
                // Encodes as UTF-8 explicitly so the stored bytes do not depend on the platform
                // default charset; ".json" is passed where the other handlers pass the original
                // filename.
                url = qiNiuUploadService.initToken().upload(strJson.getBytes("UTF-8"), prefix, ".json");
            } else {
                // Removes the CDN host prefix, for both http and https, so only the storage key
                // remains. For example, a full URL ending in a/b.json becomes a/b.json, while a
                // bare key passes through unchanged.
                path = path.replace("http://img2.upload-cdn.example/", "").replace("https://img2.upload-cdn.example/", "");
                // The same key goes to both initToken and uploadSamePath, so the content is
                // written to that existing key rather than a new one.
                url = qiNiuUploadService.initToken(path).uploadSamePath(strJson.getBytes("UTF-8"), path);
            }
        } catch (Exception e) {
            logger.error("上传文件获取字节码失败",e);
            throw new BusinessException("上传文件失败,请重试！");
        }
        // Logs the fixed name "file.json" because string uploads have no original filename.
        logger.info("上传文件名 = {},链接 = {} ", "file.json", url);
        return new Result(0, "上传成功").setResult(url);
    }

    @ApiOperation(value = "批量上传文件", notes = "批量上传文件")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/files", method = RequestMethod.POST)
    public Result uploadFile(HttpServletRequest request) {
        // The cast requires a multipart request; any other request type fails here with a
        // ClassCastException before anything is uploaded.
        List<MultipartFile> files = ((MultipartHttpServletRequest) request).getFiles("file");
        // URLs are added in upload order, so the i-th URL belongs to the i-th part named "file".
        List<String> returnUrls = new ArrayList<>(files.size());
        for (MultipartFile file : files) {
            try {
                String url = qiNiuUploadService.initToken().upload(file.getBytes(), prefix, file.getOriginalFilename());
                returnUrls.add(url);
                logger.info("上传文件名 = {},链接 = {} ", file.getOriginalFilename(), url);
            } catch (IOException e) {
                logger.error("上传文件失败", e);
                // One failed file aborts the rest of the batch. Files already uploaded stay
                // stored, but their URLs are not returned.
                throw new BusinessException("上传文件失败,请重试！");
            }
        }
        // Returns the full list of URLs only when every file has uploaded.
        return new Result(0, "批量上传成功！").setResult(returnUrls);
    }
}
