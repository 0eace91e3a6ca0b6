/*
 * Reads a local playlist file line by line. It keeps each line that ends in ".ts" and does not
 * start with "#". Each kept line goes into rawLines, and a full URL built from it goes into urls,
 * at the same index. Call parse() before the getters. The lists are never cleared, so a second
 * parse() appends the segments again. A read error is logged, and the lists keep whatever was read
 * before the error.
 */
package com.syverex.la.modules.downloadremark.utils;

import com.syverex.la.kernal.log.Log2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class M3u8Parser {

  private File m3u8File;
  private String urlPrefix;
  private String baseUrl;
  private ArrayList<String> urls = new ArrayList<>();
  private ArrayList<String> rawLines = new ArrayList<>();

  public M3u8Parser(File file, String baseUrl, String urlPrefix) {
    this.m3u8File = file;
    this.baseUrl = baseUrl;
    this.urlPrefix = urlPrefix;
  }

  public ArrayList<String> getUrls() {
    return urls;
  }

  public ArrayList<String> getRawLines() {
    return rawLines;
  }

  public M3u8Parser parse() {
    FileReader fr = null;
    BufferedReader br;
    try {
      fr = new FileReader(m3u8File);
      br = new BufferedReader(fr);
      for (String sCurrentLine = br.readLine(); sCurrentLine != null; sCurrentLine = br.readLine()) {
        if (sCurrentLine.length() > 0) {
          if (sCurrentLine.endsWith(".ts") && !sCurrentLine.startsWith("#")) {
            // Every occurrence of urlPrefix in baseUrl is replaced by the line. With baseUrl
            // "a/b/index.m3u8", prefix "index.m3u8" and line "s1.ts", the URL is "a/b/s1.ts".
            String url = baseUrl.replace(urlPrefix, sCurrentLine);
            urls.add(url);
            rawLines.add(sCurrentLine);
          }
        }
      }
    } catch (Exception e) {
      Log2.errorWithCause(e, "M3u8Parse invoke");
    } finally {
      try {
        // fr stays null if opening the file failed, so there is nothing to close.
        if (fr != null) {
          fr.close();
        }
      } catch (IOException e) {
        Log2.errorWithCause(e, "M3u8Parse invoke");
      }
    }
    return this;
  }
}
