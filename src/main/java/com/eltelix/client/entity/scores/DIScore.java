/*
 * Maps one nested JSON document for Gson. The top level carries strings such as recordId, tokenId
 * and audioUrl, a numeric eof, and four objects: extra, refText, params and result. params groups
 * settings under app, request and audio, while result holds numeric measures plus details and info
 * sub-objects. Gson builds every class through its default constructor and fills fields keyed by
 * each @SerializedName value. Nothing here validates or computes, so absent keys show up as null
 * objects and 0.0 numbers that callers must tell apart themselves.
 */
package com.eltelix.client.entity.scores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every numeric field in this tree is a double, or Double inside fea, so a JSON integer such as
 * 16000 reads as 16000.0. Callers that need an int must cast, which truncates toward zero, so 2.9
 * becomes 2.
 */
public class DIScore {

    @SerializedName(value = "error")
    private String error;
    @SerializedName(value = "recordId")
    private String recordId;
    @SerializedName(value = "extra")
    private ExtraBean extra;
    @SerializedName(value = "refText")
    private RefTextBean refText;
    @SerializedName(value = "params")
    private ParamsBean params;
    /**
     * Null when the JSON lacks result, so a chain such as
     * getResult().getDetails().getFluency().getScore() needs a null check at each step to avoid
     * NullPointerException.
     */
    @SerializedName(value = "result")
    private ResultBean result;
    @SerializedName(value = "audioUrl")
    private String audioUrl;
    /**
     * Kept as the raw string from the JSON; Gson does no date or time parsing on it, so any
     * conversion is up to the reader.
     */
    @SerializedName(value = "dtLastResponse")
    private String dtLastResponse;
    @SerializedName(value = "applicationId")
    private String applicationId;
    /**
     * eof is a number here, not a boolean, so a JSON true or false under this key fails the whole
     * parse instead of being converted.
     */
    @SerializedName(value = "eof")
    private double eof;
    /**
     * tokenId appears both here and inside params.request, and applicationId both here and in
     * params.app. Gson fills each copy independently, so nothing here keeps the pairs equal.
     */
    @SerializedName(value = "tokenId")
    private String tokenId;


    /**
     * Null when the reply has no error key. Whether result or the other objects are present does
     * not depend on this field, since nothing in the class links them.
     */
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

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public RefTextBean getRefText() {
        return refText;
    }

    public void setRefText(RefTextBean refText) {
        this.refText = refText;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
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

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public double getEof() {
        return eof;
    }

    public void setEof(double eof) {
        this.eof = eof;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public static class ExtraBean {

        @SerializedName(value = "interResult")
        private InterResultBean interResult;

        public InterResultBean getInterResult() {
            return interResult;
        }

        public void setInterResult(InterResultBean interResult) {
            this.interResult = interResult;
        }

        /**
         * Has no fields, so Gson reads the interResult object but keeps none of its members. The
         * field ends up null when the key is absent and an empty instance when it is present.
         */
        public static class InterResultBean {
        }
    }

    /**
     * Top-level refText. Its LmBean is a different type from
     * ParamsBean.RequestBean.RefTextBean.LmBean despite having the same two keys, so values cannot
     * be passed from one tree to the other without copying field by field.
     */
    public static class RefTextBean {

        /**
         * Null when lm is absent. Each element maps one JSON object with text and answer strings,
         * and Gson ignores any other keys inside it.
         */
        @SerializedName(value = "lm")
        private List<LmBean> lm;

        public List<LmBean> getLm() {
            return lm;
        }

        public void setLm(List<LmBean> lm) {
            this.lm = lm;
        }

        public static class LmBean {

            @SerializedName(value = "text")
            private String text;
            @SerializedName(value = "answer")
            private String answer;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Groups the app, request and audio objects; any of the three is null if its key is missing,
     * independently of the others.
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

        public static class AppBean {

            @SerializedName(value = "applicationId")
            private String applicationId;
            @SerializedName(value = "userId")
            private String userId;
            @SerializedName(value = "sig")
            private String sig;
            /**
             * timestamp is a String, so a JSON number under this key arrives as its literal
             * digits, for example 1234 becomes "1234", and callers must parse it to do arithmetic.
             */
            @SerializedName(value = "timestamp")
            private String timestamp;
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
         * rank, attachAudioUrl, precision and textMode are all doubles, so the JSON must send
         * numbers for them. A non-numeric string in any of these keys, attachAudioUrl included,
         * fails the whole parse.
         */
        public static class RequestBean {

            @SerializedName(value = "coreType")
            private String coreType;
            /**
             * Inside RequestBean the name RefTextBean resolves to its own nested class, because
             * Java looks up member types in the innermost enclosing class first, so this field is
             * not DIScore.RefTextBean.
             */
            @SerializedName(value = "refText")
            private RefTextBean refText;
            @SerializedName(value = "tokenId")
            private String tokenId;
            /**
             * userId is also held by AppBean; the two fields come from separate keys in separate
             * objects and are never compared here.
             */
            @SerializedName(value = "userId")
            private String userId;
            @SerializedName(value = "rank")
            private double rank;
            @SerializedName(value = "attachAudioUrl")
            private double attachAudioUrl;
            @SerializedName(value = "precision")
            private double precision;
            @SerializedName(value = "textMode")
            private double textMode;


            public double getAttachAudioUrl() {
                return attachAudioUrl;
            }

            public void setAttachAudioUrl(double attachAudioUrl) {
                this.attachAudioUrl = attachAudioUrl;
            }

            public String getCoreType() {
                return coreType;
            }

            public void setCoreType(String coreType) {
                this.coreType = coreType;
            }

            public double getTextMode() {
                return textMode;
            }

            public void setTextMode(double textMode) {
                this.textMode = textMode;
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
             * Same shape as DIScore.RefTextBean but a separate class. Gson maps each one on its
             * own, and a change to one class does not affect the other.
             */
            public static class RefTextBean {
                @SerializedName(value = "lm")
                private List<LmBean> lm;

                public List<LmBean> getLm() {
                    return lm;
                }

                public void setLm(List<LmBean> lm) {
                    this.lm = lm;
                }

                public static class LmBean {
                    @SerializedName(value = "text")
                    private String text;
                    @SerializedName(value = "answer")
                    private String answer;

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }

        /**
         * audioType and compress are strings left null when absent. The three numeric keys read as
         * 0.0 in that case, and a division by any of them then yields Infinity or NaN rather than
         * an exception.
         */
        public static class AudioBean {

            @SerializedName(value = "channel")
            private double channel;
            @SerializedName(value = "sampleBytes")
            private double sampleBytes;
            @SerializedName(value = "audioType")
            private String audioType;
            @SerializedName(value = "sampleRate")
            private double sampleRate;
            @SerializedName(value = "compress")
            private String compress;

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
     * overall, rank, precision and the time keys default to 0.0 when absent, so a 0.0 cannot by
     * itself show whether the key was sent.
     */
    public static class ResultBean {

        @SerializedName(value = "delaytime")
        private double delaytime;
        @SerializedName(value = "pretime")
        private double pretime;
        @SerializedName(value = "overall")
        private double overall;
        @SerializedName(value = "precision")
        private double precision;
        @SerializedName(value = "systime")
        private double systime;
        @SerializedName(value = "details")
        private DetailsBean details;
        /**
         * res and version are the only string fields at this level; Gson returns them as sent, or
         * null when missing.
         */
        @SerializedName(value = "res")
        private String res;
        @SerializedName(value = "realtime")
        private double realtime;
        @SerializedName(value = "rank")
        private double rank;
        @SerializedName(value = "version")
        private String version;
        /**
         * details and info are separate optional objects; either can be null while the other is
         * filled.
         */
        @SerializedName(value = "info")
        private InfoBean info;
        @SerializedName(value = "wavetime")
        private double wavetime;

        public double getWavetime() {
            return wavetime;
        }

        public void setWavetime(double wavetime) {
            this.wavetime = wavetime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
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

        public double getRealtime() {
            return realtime;
        }

        public void setRealtime(double realtime) {
            this.realtime = realtime;
        }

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

        public double getDelaytime() {
            return delaytime;
        }

        public void setDelaytime(double delaytime) {
            this.delaytime = delaytime;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public double getSystime() {
            return systime;
        }

        public void setSystime(double systime) {
            this.systime = systime;
        }

        public double getPrecision() {
            return precision;
        }

        public void setPrecision(double precision) {
            this.precision = precision;
        }

        /**
         * fluency and lexicon are sub-objects that may be null, while semcmp and semsim are plain
         * doubles at this level that read 0.0 when missing.
         */
        public static class DetailsBean {

            @SerializedName(value = "fluency")
            private FluencyBean fluency;
            @SerializedName(value = "lexicon")
            private LexiconBean lexicon;
            @SerializedName(value = "semcmp")
            private double semcmp;
            @SerializedName(value = "semsim")
            private double semsim;

            public FluencyBean getFluency() {
                return fluency;
            }

            public void setFluency(FluencyBean fluency) {
                this.fluency = fluency;
            }

            public double getSemcmp() {
                return semcmp;
            }

            public void setSemcmp(double semcmp) {
                this.semcmp = semcmp;
            }

            public double getSemsim() {
                return semsim;
            }

            public void setSemsim(double semsim) {
                this.semsim = semsim;
            }

            public LexiconBean getLexicon() {
                return lexicon;
            }

            public void setLexicon(LexiconBean lexicon) {
                this.lexicon = lexicon;
            }

            /**
             * The annotations map snake_case JSON keys to camelCase fields: {"num_pause": 3,
             * "max_bt_wrds": 7} sets numPause to 3.0 and maxBtWrds to 7.0. A key spelled numPause
             * in the JSON would be ignored, because only the annotation value is matched.
             */
            public static class FluencyBean {

                @SerializedName(value = "max_bt_wrds")
                private double maxBtWrds;
                @SerializedName(value = "num_pause")
                private double numPause;
                /**
                 * FluencyBean and LexiconBean each have their own score, read from the score key
                 * inside their own object, so the two values are never mixed.
                 */
                @SerializedName(value = "score")
                private double score;
                @SerializedName(value = "num_repeat")
                private double numRepeat;
                @SerializedName(value = "speed")
                private double speed;

                public double getMaxBtWrds() {
                    return maxBtWrds;
                }

                public void setMaxBtWrds(double maxBtWrds) {
                    this.maxBtWrds = maxBtWrds;
                }

                public double getNumPause() {
                    return numPause;
                }

                public void setNumPause(double numPause) {
                    this.numPause = numPause;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public double getNumRepeat() {
                    return numRepeat;
                }

                public void setNumRepeat(double numRepeat) {
                    this.numRepeat = numRepeat;
                }

                public double getSpeed() {
                    return speed;
                }

                public void setSpeed(double speed) {
                    this.speed = speed;
                }
            }

            public static class LexiconBean {

                @SerializedName(value = "ttr")
                private double ttr;
                @SerializedName(value = "oov")
                private double oov;
                @SerializedName(value = "lamda")
                private double lamda;
                @SerializedName(value = "score")
                private double score;
                /**
                 * Gson builds this from a JSON array as a list of Double. A JSON null element
                 * stays null, and unboxing it into a double throws NullPointerException.
                 */
                @SerializedName(value = "fea")
                private List<Double> fea;

                public double getTtr() {
                    return ttr;
                }

                public void setTtr(double ttr) {
                    this.ttr = ttr;
                }

                public double getOov() {
                    return oov;
                }

                public void setOov(double oov) {
                    this.oov = oov;
                }

                public double getLamda() {
                    return lamda;
                }

                public void setLamda(double lamda) {
                    this.lamda = lamda;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                /**
                 * Returns the stored list itself, so edits through it change this object's data
                 * for every other reader.
                 */
                public List<Double> getFea() {
                    return fea;
                }

                public void setFea(List<Double> fea) {
                    this.fea = fea;
                }
            }
        }

        /**
         * Four doubles read from the info object. tipId is numeric like the rest, so a non-numeric
         * string under that key fails the parse.
         */
        public static class InfoBean {

            @SerializedName(value = "volume")
            private double volume;
            @SerializedName(value = "tipId")
            private double tipId;
            @SerializedName(value = "clip")
            private double clip;
            @SerializedName(value = "snr")
            private double snr;

            public double getTipId() {
                return tipId;
            }

            public void setTipId(double tipId) {
                this.tipId = tipId;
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

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }
        }
    }
}
