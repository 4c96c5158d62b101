#!/usr/bin/env bash
# Prepares the Android build for Maven: unpacks the AARs' classes, links the resources with aapt
# (R.java for the app and each library), lays out the sources to compile (src/main/java less
# excluded-sources.txt, plus the stand-ins under stubs/) and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/test-classes/com/android/tools $T/gen

# 1. Each AAR unpacked once, its classes kept in aar-classes; the output folder starts each build as
#    a fresh copy of them (hard links), where kotlinc, javac and Surefire all see them, and with no
#    project classes left over from an earlier build.
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" $T/aar-classes && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d $T/aar-classes || [ $? = 11 ]; fi
  done
done
rm -rf $T/classes $T/kotlin-classes
cp -al $T/aar-classes $T/classes

# 2. Sources: src/main/java less excluded-sources.txt, then each folder under stubs/ as a source root.
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/gen/all-sources.txt
grep -v '^\s*\(#\|$\)' excluded-sources.txt 2>/dev/null | sort -u > $T/gen/excluded.txt || true
comm -23 $T/gen/all-sources.txt $T/gen/excluded.txt > $T/gen/included.txt
# A trial build may name excluded files to compile too (TRY_SOURCES: a file with one path a line).
[ -n "${TRY_SOURCES:-}" ] && sort -u "$TRY_SOURCES" $T/gen/included.txt -o $T/gen/included.txt
(cd src/main/java && tar cf - -T "$T/gen/included.txt") | (cd $T/src && tar xf -)
for root in stubs/*/; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) -print0 | tar cf - --null -T -) | (cd $T/src && tar xf -)
  (cd "$root" && find . -type f ! -name '*.kt' ! -name '*.java' ! -name '*.md' -print0 | tar cf - --null -T -) | (cd $T/classes && tar xf -)
done

# 3. Resources: the app's res with each AAR's res, linked against the framework; R.java for every package.
res_args=(-S src/main/res); pkgs=()
for d in $T/aar/*/; do
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    # Attributes newer than the framework aapt links against (API 29) are left out of the link.
    # Newer resource forms that Debian's aapt 1 can't read, written in the older forms it reads:
    # <id> as <item type="id">, macros expanded, framework attributes without their own format.
    if [ ! -f "$d".fixed ]; then
      # Folders for API 30 and later name framework resources that API 29's framework lacks.
      find "$d"res -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
      find "$d"res -name '*.xml' -print0 | xargs -0 -r perl -e '
        local $/; my (%m, %t);
        for my $f (@ARGV) { open my $h, "<", $f; $t{$f} = <$h>; $m{$1} = $2 while $t{$f} =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }
        for my $f (@ARGV) { my $s = $t{$f};
          $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
          $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
          $s =~ s{\@macro/([\w.]+)}{$m{$1}}g for 1..3;
          $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout};
          $s =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
          $s =~ s{\s*<attr name="android:lStar"\s*/>}{}g; $s =~ s{\s*android:lStar="[^"]*"}{}g;
          $s =~ s{<attr format="[^"]*" name="android:}{<attr name="android:}g;
          if ($s ne $t{$f}) { open my $h, ">", $f; print $h $s; } }'
      touch "$d".fixed
    fi
    res_args+=(-S "$d"res)
  fi
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p $T/assets
# Assets: each AAR's (the country picker's phone-number metadata), and libphonenumber's metadata
# where the app's own loaders open it (assets/libphonenumber/com/google/i18n/phonenumbers/data/).
for d in $T/aar/*/; do if [ -d "$d"assets ]; then cp -r "$d"assets/. $T/assets/; fi; done
mkdir -p $T/assets/libphonenumber
unzip -qo "$(ls ${M2_REPO:-$HOME/.m2/repository}/com/googlecode/libphonenumber/libphonenumber/*/libphonenumber-*.jar | tail -1)" \
  'com/google/i18n/phonenumbers/data/*' -d $T/assets/libphonenumber
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A $T/assets -I $FW --extra-packages "$extra" -J $T/src -F $T/resources.ap_
# The framework attribute lStar (API 31) was left out above: its index reads the library's own lStar.
find $T/src -name R.java -print0 | xargs -0 perl -pi -e 's{(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)}{$1 public static final int ColorStateListItem_android_lStar=$2;}'

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=tech.renlerex.shopx
PROPS
echo "prepare: $(wc -l < $T/gen/included.txt) of $(wc -l < $T/gen/all-sources.txt) sources in the build"
