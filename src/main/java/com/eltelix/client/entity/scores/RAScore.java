/*
 * Maps a JSON scoring response onto a tree of plain beans that Gson fills by reflection, matching
 * each JSON key to the field that carries the same @SerializedName value. The top level carries
 * identifiers, a copy of the request settings under params, and a result whose details list holds
 * entries that each hold their own words list. A key missing from the JSON leaves its field at the
 * Java default, so a number reads 0.0 and a string, object or list reads null. Callers walking
 * down params, result, details or words must check each level for null. The beans hold no logic
 * and share no state.
 */
package com.eltelix.client.entity.scores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RAScore {

    /**
     * Read as raw text and left null when the response has no error key, so a null here only means
     * the key was absent.
     */
    @SerializedName(value = "error")
    private String error;
    @SerializedName(value = "recordId")
    private String recordId;
    @SerializedName(value = "tokenId")
    private String tokenId;
    @SerializedName(value = "applicationId")
    private String applicationId;
    @SerializedName(value = "audioUrl")
    private String audioUrl;
    @SerializedName(value = "dtLastResponse")
    private String dtLastResponse;
    /**
     * Holds the app, request and audio sections nested under params. It is null when that key is
     * missing, so getParams().getRequest() needs a null check on the first step.
     */
    @SerializedName(value = "params")
    private ParamsBean params;
    /**
     * Declared double, so a JSON integer such as 1 reads back as 1.0, and a missing key reads 0.0.
     */
    @SerializedName(value = "eof")
    private double eof;
    /**
     * Uses RefTextBeanX, which has the same single lm field as RequestBean.RefTextBean but is a
     * separate type. One can't be assigned to the other, so copying between them goes through
     * getLm and setLm.
     */
    @SerializedName(value = "refText")
    private RefTextBeanX refText;
    /**
     * Scores and per-item details live here. A response without a result key leaves this null even
     * when other top-level fields are filled.
     */
    @SerializedName(value = "result")
    private ResultBean result;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getDtLastResponse() {
        return dtLastResponse;
    }

    public void setDtLastResponse(String dtLastResponse) {
        this.dtLastResponse = dtLastResponse;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public double getEof() {
        return eof;
    }

    public void setEof(double eof) {
        this.eof = eof;
    }

    public RefTextBeanX getRefText() {
        return refText;
    }

    public void setRefText(RefTextBeanX refText) {
        this.refText = refText;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups three sub-objects. Each is filled only if its own key appears inside params, so any
     * of them can be null on its own.
     */
    public static class ParamsBean {
        @SerializedName(value = "app")
        private AppBean app;
        @SerializedName(value = "request")
        private RequestBean request;
        @SerializedName(value = "audio")
        private AudioBean audio;

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        /**
         * Every field is a String, so values are kept as text and nothing here parses them.
         */
        public static class AppBean {
            @SerializedName(value = "timestamp")
            private String timestamp;
            @SerializedName(value = "sig")
            private String sig;
            @SerializedName(value = "applicationId")
            private String applicationId;
            @SerializedName(value = "userId")
            private String userId;
            @SerializedName(value = "clientId")
            private String clientId;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSig() {
                return sig;
            }

            public void setSig(String sig) {
                this.sig = sig;
            }

            public String getApplicationId() {
                return applicationId;
            }

            public void setApplicationId(String applicationId) {
                this.applicationId = applicationId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getClientId() {
                return clientId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }
        }

        /**
         * The numeric settings textMode, attachAudioUrl, rank and precision are doubles. A JSON
         * value of 1 compares equal to 1.0, not to an int field without a cast.
         */
        public static class RequestBean {
            @SerializedName(value = "coreType")
            private String coreType;
            @SerializedName(value = "tokenId")
            private String tokenId;
            @SerializedName(value = "refText")
            private RefTextBean refText;
            @SerializedName(value = "textMode")
            private double textMode;
            /**
             * The JSON key client_params differs from the field name. Renaming the Java field is
             * harmless because the annotation ties it to the key, but changing the annotation
             * value stops Gson from filling it, which leaves it null.
             */
            @SerializedName(value = "client_params")
            private ClientParamsBean clientParams;
            @SerializedName(value = "attachAudioUrl")
            private double attachAudioUrl;
            @SerializedName(value = "rank")
            private double rank;
            @SerializedName(value = "userId")
            private String userId;
            @SerializedName(value = "precision")
            private double precision;

            public String getCoreType() {
                return coreType;
            }

            public void setCoreType(String coreType) {
                this.coreType = coreType;
            }

            public String getTokenId() {
                return tokenId;
            }

            public void setTokenId(String tokenId) {
                this.tokenId = tokenId;
            }

            public RefTextBean getRefText() {
                return refText;
            }

            public void setRefText(RefTextBean refText) {
                this.refText = refText;
            }

            public double getTextMode() {
                return textMode;
            }

            public void setTextMode(double textMode) {
                this.textMode = textMode;
            }

            public ClientParamsBean getClientParams() {
                return clientParams;
            }

            public void setClientParams(ClientParamsBean clientParams) {
                this.clientParams = clientParams;
            }

            public double getAttachAudioUrl() {
                return attachAudioUrl;
            }

            public void setAttachAudioUrl(double attachAudioUrl) {
                this.attachAudioUrl = attachAudioUrl;
            }

            public double getRank() {
                return rank;
            }

            public void setRank(double rank) {
                this.rank = rank;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public double getPrecision() {
                return precision;
            }

            public void setPrecision(double precision) {
                this.precision = precision;
            }

            /**
             * Holds only lm, copied as text from the refText object inside request.
             */
            public static class RefTextBean {
                @SerializedName(value = "lm")
                private String lm;

                public String getLm() {
                    return lm;
                }

                public void setLm(String lm) {
                    this.lm = lm;
                }
            }

            /**
             * All four snake_case JSON keys map to camelCase fields through their annotations.
             * Each value is a double, so a missing key reads 0.0, the same as an explicit 0.
             */
            public static class ClientParamsBean {
                @SerializedName(value = "ext_cur_snt")
                private double extCurSnt;
                @SerializedName(value = "ext_word_details")
                private double extWordDetails;
                @SerializedName(value = "ext_phn_details")
                private double extPhnDetails;
                @SerializedName(value = "ext_subitem_rank4")
                private double extSubitemRank4;

                public double getExtCurSnt() {
                    return extCurSnt;
                }

                public void setExtCurSnt(double extCurSnt) {
                    this.extCurSnt = extCurSnt;
                }

                public double getExtWordDetails() {
                    return extWordDetails;
                }

                public void setExtWordDetails(double extWordDetails) {
                    this.extWordDetails = extWordDetails;
                }

                public double getExtPhnDetails() {
                    return extPhnDetails;
                }

                public void setExtPhnDetails(double extPhnDetails) {
                    this.extPhnDetails = extPhnDetails;
                }

                public double getExtSubitemRank4() {
                    return extSubitemRank4;
                }

                public void setExtSubitemRank4(double extSubitemRank4) {
                    this.extSubitemRank4 = extSubitemRank4;
                }
            }
        }

        /**
         * channel, sampleBytes and sampleRate are doubles, so a JSON 16000 reads 16000.0 and needs
         * a cast where an int is wanted. audioType and compress stay as text.
         */
        public static class AudioBean {
            @SerializedName(value = "audioType")
            private String audioType;
            @SerializedName(value = "channel")
            private double channel;
            @SerializedName(value = "sampleBytes")
            private double sampleBytes;
            @SerializedName(value = "sampleRate")
            private double sampleRate;
            @SerializedName(value = "compress")
            private String compress;

            /**
             * The getters are listed in a different order from the fields, which doesn't matter to
             * Gson because it matches by annotation.
             */
            public String getCompress() {
                return compress;
            }

            public void setCompress(String compress) {
                this.compress = compress;
            }

            public double getChannel() {
                return channel;
            }

            public void setChannel(double channel) {
                this.channel = channel;
            }

            public double getSampleBytes() {
                return sampleBytes;
            }

            public void setSampleBytes(double sampleBytes) {
                this.sampleBytes = sampleBytes;
            }

            public double getSampleRate() {
                return sampleRate;
            }

            public void setSampleRate(double sampleRate) {
                this.sampleRate = sampleRate;
            }

            public String getAudioType() {
                return audioType;
            }

            public void setAudioType(String audioType) {
                this.audioType = audioType;
            }
        }
    }

    /**
     * Same shape as RequestBean.RefTextBean, but this one is filled from the top-level refText
     * key, not from the one under params.request.
     */
    public static class RefTextBeanX {
        @SerializedName(value = "lm")
        private String lm;

        public String getLm() {
            return lm;
        }

        public void setLm(String lm) {
            this.lm = lm;
        }
    }

    /**
     * Every score and timing value is a double, so a JSON 78 reads 78.0. Code that needs whole
     * numbers has to round or cast, and a missing key gives 0.0.
     */
    public static class ResultBean {
        @SerializedName(value = "fluency")
        private double fluency;
        @SerializedName(value = "pron")
        private double pron;
        @SerializedName(value = "rhythm")
        private double rhythm;
        @SerializedName(value = "wavetime")
        private double wavetime;
        @SerializedName(value = "delaytime")
        private double delaytime;
        @SerializedName(value = "rank")
        private double rank;
        /**
         * res and version are the only plain String fields in the result. They stay null when
         * absent.
         */
        @SerializedName(value = "res")
        private String res;
        @SerializedName(value = "version")
        private String version;
        @SerializedName(value = "systime")
        private double systime;
        @SerializedName(value = "overall")
        private double overall;
        @SerializedName(value = "pretime")
        private double pretime;
        @SerializedName(value = "precision")
        private double precision;
        @SerializedName(value = "integrity")
        private double integrity;
        /**
         * Nested object that is null when the result has no info key, so getInfo().getVolume()
         * needs a null check first.
         */
        @SerializedName(value = "info")
        private InfoBean info;
        @SerializedName(value = "realtime")
        private double realtime;
        /**
         * Null when the key is absent and empty when the JSON holds an empty array, so loops
         * should handle both cases.
         */
        @SerializedName(value = "details")
        private List<DetailsBean> details;

        public double getFluency() {
            return fluency;
        }

        public void setFluency(double fluency) {
            this.fluency = fluency;
        }

        public double getPron() {
            return pron;
        }

        public void setPron(double pron) {
            this.pron = pron;
        }

        public double getRhythm() {
            return rhythm;
        }

        public void setRhythm(double rhythm) {
            this.rhythm = rhythm;
        }

        public double getWavetime() {
            return wavetime;
        }

        public void setWavetime(double wavetime) {
            this.wavetime = wavetime;
        }

        public double getDelaytime() {
            return delaytime;
        }

        public void setDelaytime(double delaytime) {
            this.delaytime = delaytime;
        }

        public double getRank() {
            return rank;
        }

        public void setRank(double rank) {
            this.rank = rank;
        }

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public double getSystime() {
            return systime;
        }

        public void setSystime(double systime) {
            this.systime = systime;
        }

        /**
         * Returns 0.0 both for a real zero score and for a response that lacked the overall key,
         * and the two can't be told apart here.
         */
        public double getOverall() {
            return overall;
        }

        public void setOverall(double overall) {
            this.overall = overall;
        }

        public double getPretime() {
            return pretime;
        }

        public void setPretime(double pretime) {
            this.pretime = pretime;
        }

        public double getPrecision() {
            return precision;
        }

        public void setPrecision(double precision) {
            this.precision = precision;
        }

        public double getIntegrity() {
            return integrity;
        }

        public void setIntegrity(double integrity) {
            this.integrity = integrity;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public double getRealtime() {
            return realtime;
        }

        public void setRealtime(double realtime) {
            this.realtime = realtime;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean's contents.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * All four values, tipId included, are doubles. A JSON 3 reads 3.0, so matching it against
         * integer codes needs a cast or a comparison with 3.0.
         */
        public static class InfoBean {
            @SerializedName(value = "volume")
            private double volume;
            @SerializedName(value = "clip")
            private double clip;
            @SerializedName(value = "snr")
            private double snr;
            @SerializedName(value = "tipId")
            private double tipId;

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public double getClip() {
                return clip;
            }

            public void setClip(double clip) {
                this.clip = clip;
            }

            public double getSnr() {
                return snr;
            }

            public void setSnr(double snr) {
                this.snr = snr;
            }

            public double getTipId() {
                return tipId;
            }

            public void setTipId(double tipId) {
                this.tipId = tipId;
            }
        }

        /**
         * Each entry carries text, a score, two pairs of position values (beginindex/endindex and
         * start/end) and a nested words list. Nothing here checks that a begin value is at most
         * its end value or that the pairs agree.
         */
        public static class DetailsBean {
            @SerializedName(value = "endindex")
            private double endindex;
            @SerializedName(value = "end")
            private double end;
            @SerializedName(value = "beginindex")
            private double beginindex;
            @SerializedName(value = "start")
            private double start;
            @SerializedName(value = "text")
            private String text;
            @SerializedName(value = "score")
            private double score;
            /**
             * Null when the entry has no words key. Each element is a WordsBean with the same
             * position and score fields as its parent, minus the list.
             */
            @SerializedName(value = "words")
            private List<WordsBean> words;

            /**
             * The text getter comes first even though its field is declared fifth. Gson ignores
             * member order, so reordering is safe.
             */
            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public double getEndindex() {
                return endindex;
            }

            public void setEndindex(double endindex) {
                this.endindex = endindex;
            }

            public double getEnd() {
                return end;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public double getBeginindex() {
                return beginindex;
            }

            public void setBeginindex(double beginindex) {
                this.beginindex = beginindex;
            }

            public double getStart() {
                return start;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public List<WordsBean> getWords() {
                return words;
            }

            public void setWords(List<WordsBean> words) {
                this.words = words;
            }

            /**
             * Has the same fields as DetailsBean except words, so the tree stops at this level.
             */
            public static class WordsBean {
                @SerializedName(value = "endindex")
                private double endindex;
                @SerializedName(value = "beginindex")
                private double beginindex;
                @SerializedName(value = "start")
                private double start;
                @SerializedName(value = "text")
                private String text;
                @SerializedName(value = "end")
                private double end;
                @SerializedName(value = "score")
                private double score;

                /**
                 * beginindex and endindex are kept as doubles like every other number, so a JSON 4
                 * reads 4.0 and must be cast before it is used as an index.
                 */
                public double getBeginindex() {
                    return beginindex;
                }

                public void setBeginindex(double beginindex) {
                    this.beginindex = beginindex;
                }

                public double getEndindex() {
                    return endindex;
                }

                public void setEndindex(double endindex) {
                    this.endindex = endindex;
                }

                public double getStart() {
                    return start;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                /**
                 * Null when a word entry has no text key.
                 */
                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public double getEnd() {
                    return end;
                }

                public void setEnd(double end) {
                    this.end = end;
                }

                /**
                 * A word entry without a score key returns 0.0, the same as a real zero score.
                 */
                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }
            }
        }
    }
}
